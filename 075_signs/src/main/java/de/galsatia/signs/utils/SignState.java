package de.galsatia.signs.utils;

/**
 * State shown on line 1 of a sign. The enum name is what the signs file stores; the display name is
 * what the sign and the state lists show.
 */
public enum SignState {
	Load("§6Loading..."),
	Online("§aOnline"),
	Offline("§4Offline"),
	Full("§cFull"),
	Ingame("§5Ingame"),
	Wartungen("§cWartungen");

	private final String displayName;

	SignState(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * The state with this enum name, ignoring case, or null when none has it.
	 */
	public static SignState fromName(String name) {
		for (SignState state : values()) {
			if (state.name().equalsIgnoreCase(name)) {
				return state;
			}
		}
		return null;
	}

	public static SignState[] getStates() {
		return values();
	}
}
