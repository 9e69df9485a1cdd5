/*
 * A lazily created singleton that builds one library object along with the manager. Every caller
 * of getLibrary gets that same wrapped ZaltatorDynamicLibrary.
 */
package com.zaltator;

public final class ZaltatorDynamicLibraryManager {
	private static ZaltatorDynamicLibraryManager instance = null;

	private final IZaltatorDynamicLibrary library = new ZaltatorDynamicLibraryWrapper(new ZaltatorDynamicLibrary());

	private ZaltatorDynamicLibraryManager() {
	}

	public static synchronized ZaltatorDynamicLibraryManager getInstance() {
		if (instance == null) {
			instance = new ZaltatorDynamicLibraryManager();
		}
		return instance;
	}

	public IZaltatorDynamicLibrary getLibrary() {
		return library;
	}
}
