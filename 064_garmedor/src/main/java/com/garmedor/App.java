/*
 * Holds one eagerly created application object, and its single session tracker is reached through
 * instance().sessionBoss().
 */
package com.garmedor;

/**
 * The running application and its session.
 */
public final class App {
	private static final App INSTANCE = new App();

	private final SessionBoss sessionBoss = new SessionBoss();

	private App() {
	}

	public static App instance() {
		return INSTANCE;
	}

	public SessionBoss sessionBoss() {
		return sessionBoss;
	}
}
