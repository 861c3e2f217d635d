package pl.prirolio.put.qjunit.model;

/**
 * The mutation results of the last test run, as one session.
 */
public class MutationModel {
	private volatile MutationSession session;

	/** The last run's session, or null before the first run. */
	public MutationSession getMutationSession() {
		return session;
	}

	/** Starts an empty session for a new run; it replaces the last one. */
	public MutationSession newSession() {
		session = new MutationSession();
		return session;
	}
}
