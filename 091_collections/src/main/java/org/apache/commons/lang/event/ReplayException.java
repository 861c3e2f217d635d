package org.apache.commons.lang.event;

/**
 * Thrown when a replayable event cannot be replayed or undone on a target; the cause tells why.
 */
public class ReplayException extends RuntimeException
{
	public ReplayException(ReplayableEvent event, Object target, Throwable cause)
	{
		super("Replay of " + event + " on " + target + " failed: " + cause, cause);
	}
}
