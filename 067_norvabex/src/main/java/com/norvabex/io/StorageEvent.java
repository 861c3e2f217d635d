package com.norvabex.io;

import java.util.EventObject;

/**
 * A storage modification causing a new access.
 */
public class StorageEvent extends EventObject {

	/**
	 * Single bits with values 2 and 4; bit value 1 is unused.
	 */
	public static final int CHANGED = 1 << 1;
	public static final int REMOVED = 1 << 2;

	private static final long serialVersionUID = -3821388539165114406L;

	public final int type;
	private final Object[] causes;

	public StorageEvent(Object source, int type, Object[] causes) {
		super(source);
		this.type = type;
		// causes is copied on the way in and on the way out, so callers cannot change the event's
		// array. A null array throws here.
		this.causes = causes.clone();
	}

	/**
	 * Gets the related cause of this event.
	 */
	public Object[] getCauses() {
		return causes.clone();
	}
}
