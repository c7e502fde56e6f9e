/*
 * Stand-in for the phone's EGL driver context (com.google.android.gles_jni.EGLContextImpl, whose
 * android-all form makes a native GL): a handle only. EGL10.EGL_NO_CONTEXT is the one with handle 0.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	private final long handle;

	public EGLContextImpl(long handle) {
		this.handle = handle;
	}

	@Override
	public GL getGL() {
		return null;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof EGLContextImpl && ((EGLContextImpl) o).handle == handle;
	}

	@Override
	public int hashCode() {
		return (int) (handle ^ (handle >>> 32));
	}
}
