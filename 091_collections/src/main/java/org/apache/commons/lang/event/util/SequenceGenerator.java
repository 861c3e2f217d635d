package org.apache.commons.lang.event.util;

/**
 * Hands out increasing sequence numbers, starting at 0, that order events.
 */
public class SequenceGenerator
{
	private long next = 0;

	public synchronized long next()
	{
		return next++;
	}
}
