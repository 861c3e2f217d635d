package org.apache.commons.collections.notifying;

/**
 * Thrown by a vetoing listener to stop a modification; the decorator passes it on to the caller.
 */
public class ModificationVetoException extends RuntimeException
{
	private final transient ModifyingEvent vetoedEvent;

	public ModificationVetoException(ModifyingEvent vetoedEvent, String reason)
	{
		super(reason);
		this.vetoedEvent = vetoedEvent;
	}

	public ModifyingEvent getVetoedEvent()
	{
		return vetoedEvent;
	}
}
