package org.apache.commons.collections.notifying;

/**
 * Tells post-modification listeners that a modification was vetoed and not made.
 */
public class ModificationVetoEvent extends CollectionEvent
{
	private final ModificationVetoException exception;

	public ModificationVetoEvent(ModificationVetoException exception)
	{
		super(exception.getVetoedEvent().getSource());
		this.exception = exception;
	}

	public ModifyingEvent getVetoedEvent()
	{
		return exception.getVetoedEvent();
	}
}
