package org.apache.commons.collections.notifying;

/**
 * Describes one modification. It is created before the change, with the sizes and items that
 * the change will touch, and finalized after it. The attributes name the method; see
 * EventAttributes.
 */
public abstract class ModifyingEvent extends CollectionEvent
{
	protected final int attributes;

	protected ModifyingEvent(NotifyingDecorator source, int attributes)
	{
		super(source);
		this.attributes = attributes;
	}

	public final int getAttributes()
	{
		return attributes;
	}

	public final NotifyingDecorator getNotifyingSource()
	{
		return (NotifyingDecorator) getSource();
	}

	public abstract int getPreEventSize();

	/** -1 until the event is finalized. */
	public abstract int getPostEventSize();

	/** Records the state after a change whose method returns nothing. */
	protected abstract void finalizeState();

	/** Records the state after a change that reported whether it changed anything. */
	protected abstract void finalizeState(boolean result);

	/** Records the state after a change that returned an element. */
	protected abstract void finalizeState(Object result);
}
