package org.apache.commons.collections.notifying.impl.rich;

import org.apache.commons.collections.notifying.ModifyingEvent;
import org.apache.commons.collections.notifying.NotifyingDecorator;
import org.apache.commons.lang.event.ReplayableEvent;

/**
 * Base of the rich events: each kind of change has its own class that keeps the items it touched
 * and can replay or undo it. The sequence number orders the events of one source.
 */
public abstract class RichCollectionEvent extends ModifyingEvent implements ReplayableEvent
{
	protected final long sequence;
	private final int preEventSize;
	private int postEventSize = -1;

	protected RichCollectionEvent(NotifyingDecorator source, long sequence, int attributes)
	{
		super(source, attributes);
		this.sequence = sequence;
		this.preEventSize = source.size();
	}

	public int getPreEventSize()
	{
		return preEventSize;
	}

	public int getPostEventSize()
	{
		return postEventSize;
	}

	protected void finalizeState()
	{
		if (postEventSize != -1)
		{
			throw new IllegalStateException("finalizeState() may only be called once.");
		}
		postEventSize = getNotifyingSource().size();
	}

	protected void finalizeState(boolean result)
	{
		finalizeState();
	}

	protected void finalizeState(Object result)
	{
		finalizeState();
	}
}
