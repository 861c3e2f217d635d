package com.garmedor;

/**
 * The side of a comparison a resource is opened for.
 */
public enum Role {
	LEFT("Left"), RIGHT("Right"); //$NON-NLS-1$ //$NON-NLS-2$

	private final String displayName;

	private Role(String displayName) {
		this.displayName = displayName;
	}

	public String displayName() {
		return displayName;
	}
}
