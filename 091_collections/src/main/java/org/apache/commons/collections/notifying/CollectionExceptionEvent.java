/*
 * Carries a RuntimeException that the decorated object threw during a change, together with the
 * pre-change event of the aborted modification, for post-modification listeners.
 */
package org.apache.commons.collections.notifying;

/**
 * Tells post-modification listeners that the decorated object threw during a modification.
 */
public class CollectionExceptionEvent extends CollectionEvent
{
	private final RuntimeException exception;
	private final ModifyingEvent abortedEvent;

	public CollectionExceptionEvent(Object source, RuntimeException exception, ModifyingEvent abortedEvent)
	{
		super(source);
		this.exception = exception;
		this.abortedEvent = abortedEvent;
	}

	public RuntimeException getException()
	{
		return exception;
	}

	public ModifyingEvent getAbortedEvent()
	{
		return abortedEvent;
	}
}
