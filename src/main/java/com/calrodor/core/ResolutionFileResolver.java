package com.calrodor.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;
import com.badlogic.gdx.files.FileHandle;

/**
 * FileHandleResolver that looks for a file in a resolution subfolder beside it before falling back
 * to the path as given.
 */
public class ResolutionFileResolver implements FileHandleResolver {
	protected final FileHandleResolver baseResolver;
	protected final Resolution resolution;

	/**
	 * Creates a ResolutionFileResolver using the given {@link FileHandleResolver} to
	 * resolve the path of the file.
	 * 
	 * @param baseResolver
	 *            the previously created {@link FileHandleResolver}.
	 * @param resolution
	 *            the chosen resolution of the current desktop or device, as
	 *            retrieved by {@link #choose(Resolution...)}.
	 */
	public ResolutionFileResolver(FileHandleResolver baseResolver,
			Resolution resolution) {
		this.baseResolver = baseResolver;
		this.resolution = resolution;
	}

	@Override
	public FileHandle resolve(String fileName) {
		// Tries "<parent>/<folder>/<name>", then "<parent>/640960/<name>", then fileName itself;
		// the last handle is returned even if it does not exist, so callers must check exists().
		FileHandle originalHandle = new FileHandle(fileName);
		FileHandle handle = baseResolver.resolve(resolve(originalHandle,
				resolution.folder));
		if (!handle.exists()) {
			handle = baseResolver.resolve(resolveDefault(originalHandle));
		}
		if (!handle.exists()) {
			handle = baseResolver.resolve(fileName);
		}
		return handle;
	}

	/**
	 * Fixed to 640960; when that folder is the chosen one, the first two lookups in resolve hit
	 * the same path.
	 */
	protected String resolveDefault(FileHandle originalHandle) {
		return originalHandle.parent() + "/640960/"
				+ originalHandle.name();
	}

	/**
	 * Reformats the file path based on the given resolution. In the default
	 * implementation, "example/image.png" with the "720x1280" resolution would
	 * become "example/720x1280/image.png".
	 * <p>
	 * This method can be overridden to provide your own custom resolution
	 * policy.
	 * 
	 * @param originalHandle
	 *            the resolved {@link FileHandle} as created by the wrapped
	 *            {@link FileHandleResolver}.
	 * @param folder
	 *            the {@link Resolution#folder}
	 * @return the location of the file to actually read, with the given
	 *         resolution included.
	 */
	protected String resolve(FileHandle originalHandle, String folder) {
		return originalHandle.parent() + "/" + folder + "/"
				+ originalHandle.name();
	}

	/**
	 * Returns the resolution descriptor that best matches the current window.
	 * <p>
	 * Picks the descriptor with the smallest squared distance to the current
	 * window size, comparing in portrait orientation.
	 * 
	 * @param descriptors
	 *            the search space.
	 * 
	 * @return the resolution that best matches the current window's resolution.
	 */
	public static Resolution choose(Resolution... descriptors) {
		if (descriptors == null) {
			throw new IllegalArgumentException("descriptors cannot be null.");
		}
		// An empty array throws ArrayIndexOutOfBoundsException at descriptors[0]; on equal
		// distances the earlier descriptor wins because the comparison is strict.
		Resolution best = null;

		int w = Gdx.graphics.getWidth();
		int h = Gdx.graphics.getHeight();

		int dist, min = Integer.MAX_VALUE;

		// Current window is portrait
		if (w < h) {
			best = descriptors[0];
			for (int i = 0, n = descriptors.length; i < n; i++) {
				Resolution other = descriptors[i];
				// Example: a 720x1280 window against 640x960 gives 80² + 320² = 6400 + 102400 =
				// 108800.
				dist = (w - other.portraitWidth) * (w - other.portraitWidth)
						+ (h - other.portraitHeight)
						* (h - other.portraitHeight);
				if (dist < min) {
					min = dist;
					best = other;
				}
			}
		} else {// Current window is landscape
			best = descriptors[0];
			for (int i = 0, n = descriptors.length; i < n; i++) {
				Resolution other = descriptors[i];
				// Landscape swaps w and h, so a 960x640 window matches a 640x960 descriptor with
				// distance 0.
				dist = (h - other.portraitWidth) * (h - other.portraitWidth)
						+ (w - other.portraitHeight)
						* (w - other.portraitHeight);
				if (dist < min) {
					min = dist;
					best = other;
				}
			}
		}
		return best;
	}
}
