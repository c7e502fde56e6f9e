/*
 * Stand-in for the phone's EGL driver (com.google.android.gles_jni.EGLImpl, native code in android-all),
 * which EGLContext.getEGL() hands out. It has one display and one config (8-bit red, green and blue, no
 * alpha, 16-bit depth, OpenGL ES 2), makes contexts and surfaces that are plain objects, remembers which
 * are current, and every call succeeds. Nothing is drawn.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {
	private static final int EGL_OPENGL_ES2_BIT = 4;
	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

	private final EGLDisplay display = new Display();
	private final EGLConfig config = new Config();
	private long lastContext;
	private EGLDisplay currentDisplay = EGL_NO_DISPLAY;
	private EGLSurface currentDraw = EGL_NO_SURFACE;
	private EGLSurface currentRead = EGL_NO_SURFACE;
	private EGLContext currentContext = EGL_NO_CONTEXT;

	/**
	 * attrib_list is ignored, so the single config is offered whatever is asked for; real EGL
	 * returns only the configs that match the attributes.
	 */
	public boolean eglChooseConfig(EGLDisplay display, int[] attrib_list, EGLConfig[] configs, int config_size,
			int[] num_config) {
		return eglGetConfigs(display, configs, config_size, num_config);
	}

	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int config_size, int[] num_config) {
		int count = 1;
		if (configs != null) {
			count = Math.min(1, config_size);
			if (count > 0)
				configs[0] = config;
		}
		if (num_config != null)
			num_config[0] = count;
		return true;
	}

	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
		switch (attribute) {
		case EGL_RED_SIZE:
		case EGL_GREEN_SIZE:
		case EGL_BLUE_SIZE:
			value[0] = 8;
			break;
		case EGL_BUFFER_SIZE:
			value[0] = 24;
			break;
		case EGL_DEPTH_SIZE:
			value[0] = 16;
			break;
		case EGL_CONFIG_ID:
			value[0] = 1;
			break;
		case EGL_RENDERABLE_TYPE:
			value[0] = EGL_OPENGL_ES2_BIT;
			break;
		case EGL_SURFACE_TYPE:
			value[0] = EGL_WINDOW_BIT | EGL_PBUFFER_BIT;
			break;
		default:
			value[0] = 0;
		}
		return true;
	}

	public synchronized EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share_context,
			int[] attrib_list) {
		return new EGLContextImpl(++lastContext);
	}

	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attrib_list) {
		return new Surface();
	}

	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object native_pixmap,
			int[] attrib_list) {
		return new Surface();
	}

	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object native_window,
			int[] attrib_list) {
		return new Surface();
	}

	public synchronized boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
		if (context == currentContext)
			currentContext = EGL_NO_CONTEXT;
		return true;
	}

	public synchronized boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
		if (surface == currentDraw)
			currentDraw = EGL_NO_SURFACE;
		if (surface == currentRead)
			currentRead = EGL_NO_SURFACE;
		return true;
	}

	/**
	 * In this stub the current display, surfaces and context belong to the EGLImpl object and are
	 * shared by every thread, with no checks; in EGL they are kept per calling thread.
	 */
	public synchronized boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read,
			EGLContext context) {
		currentDisplay = display;
		currentDraw = draw;
		currentRead = read;
		currentContext = context;
		return true;
	}

	public synchronized EGLContext eglGetCurrentContext() {
		return currentContext;
	}

	public synchronized EGLDisplay eglGetCurrentDisplay() {
		return currentDisplay;
	}

	public synchronized EGLSurface eglGetCurrentSurface(int readdraw) {
		return readdraw == EGL_READ ? currentRead : currentDraw;
	}

	public EGLDisplay eglGetDisplay(Object native_display) {
		return display;
	}

	public int eglGetError() {
		return EGL_SUCCESS;
	}

	public boolean eglInitialize(EGLDisplay display, int[] major_minor) {
		if (major_minor != null && major_minor.length >= 2) {
			major_minor[0] = 1;
			major_minor[1] = 4;
		}
		return true;
	}

	/**
	 * Client version 2 is reported for every context, whatever attrib_list eglCreateContext
	 * received; real EGL reports the version the context was made with.
	 */
	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
		value[0] = attribute == EGL_CONTEXT_CLIENT_VERSION ? 2 : 0;
		return true;
	}

	public String eglQueryString(EGLDisplay display, int name) {
		switch (name) {
		case EGL_VENDOR:
			return "EGL stand-in";
		case EGL_VERSION:
			return "1.4";
		default:
			return "";
		}
	}

	/**
	 * Every attribute reads 0, EGL_WIDTH and EGL_HEIGHT included, which real EGL reports as the
	 * surface's size.
	 */
	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
		value[0] = 0;
		return true;
	}

	public synchronized boolean eglReleaseThread() {
		return eglMakeCurrent(EGL_NO_DISPLAY, EGL_NO_SURFACE, EGL_NO_SURFACE, EGL_NO_CONTEXT);
	}

	public synchronized boolean eglTerminate(EGLDisplay display) {
		if (display == currentDisplay)
			eglReleaseThread();
		return true;
	}

	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
		return true;
	}

	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object native_pixmap) {
		return true;
	}

	public boolean eglWaitGL() {
		return true;
	}

	public boolean eglWaitNative(int engine, Object bindTarget) {
		return true;
	}

	private static class Display extends EGLDisplay {
	}

	private static class Surface extends EGLSurface {
	}

	private static class Config extends EGLConfig {
	}
}
