package org.ow2.dsrg.fm.qabstractor;

/**
 * Settings shared by the whole library.
 */
public class Settings {

	private static final Settings instance = new Settings();

	// whether a component's implementation classes take in the interfaces
	// that they implement
	private boolean includeInterface = false;

	public static Settings instance() {
		return instance;
	}

	public boolean isIncludeInterface() {
		return includeInterface;
	}

	public void setIncludeInterface(boolean includeInterface) {
		this.includeInterface = includeInterface;
	}

	private Settings() {}
}
