/*
 * Base for decorators that wrap a backing object and report modifications to listeners through two
 * optional dispatchers. The pre dispatcher holds vetoing listeners, which may reject a change
 * before it happens. The post dispatcher holds ordinary listeners, which are told of results,
 * vetoes and exceptions. A subclass fires the pre event through firePreEvent, performs the change,
 * then passes the event to a dispatchResult overload, which may advance the modification count,
 * finalizes the event and fires it to post listeners. A null dispatcher disables that side: adding
 * a listener there throws, while remove and clear do nothing and listing gives an empty list.
 */
package org.apache.commons.collections.notifying;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.apache.commons.lang.event.EventDispatchException;
import org.apache.commons.lang.event.EventDispatcher;

public abstract class AbstractNotifyingDecorator
implements NotifyingDecorator
{
	protected final EventDispatcher postEventDispatcher;
	protected final EventDispatcher preEventDispatcher;
	/**
	 * Counter of changes, advanced by dispatchResult or incrementModCount; throwIfNotSameModCount
	 * compares a saved copy against it to detect changes made in between.
	 */
	private int modCount;
	protected final Object backing;

	public AbstractNotifyingDecorator(Object backing, EventDispatcher preModEventDispatcher, EventDispatcher postModEventDispatcher)
	{
		this.backing = backing;
		this.preEventDispatcher = preModEventDispatcher;
		this.postEventDispatcher = postModEventDispatcher;
	}
	
	/* (non-Javadoc)
	 * @see org.apache.commons.collections.notifying.NotifyingDecorator#isPreNotificationEnabled()
	 */
	public final boolean isPreNotificationEnabled()
	{
		return preEventDispatcher != null;
	}

	/* (non-Javadoc)
	 * @see org.apache.commons.collections.notifying.NotifyingDecorator#isPostNotificationEnabled()
	 */
	public final boolean isPostNotificationEnabled()
	{
		return postEventDispatcher != null;
	}



	/* (non-Javadoc)
	 * @see org.apache.commons.collections.notifying.NotifyingDecorator#addCollectionListener(org.apache.commons.collections.notifying.CollectionListener)
	 */
	public void addCollectionListener(CollectionListener listener) {
		if (isPostNotificationEnabled())
		{
			postEventDispatcher.addListener(listener);
		}
		else
		{
			throw new IllegalStateException("Post-Modification Notification is not enabled.");
		}

	}

	/* (non-Javadoc)
	 * @see org.apache.commons.collections.notifying.NotifyingDecorator#addVetoingCollectionListener(org.apache.commons.collections.notifying.VetoingCollectionListener)
	 */
	public void addVetoingCollectionListener(VetoingCollectionListener listener) {
		if (isPreNotificationEnabled())
		{
			preEventDispatcher.addListener(listener);
		}
		else
		{
			throw new IllegalStateException("Pre-Modification Notification is not enabled.");
		}

	}

	/* (non-Javadoc)
	 * @see org.apache.commons.collections.notifying.NotifyingDecorator#getCollectionListeners()
	 */
	public List getCollectionListeners() {
		if (isPostNotificationEnabled())
		{
			return postEventDispatcher.getListeners();
		}
		else
		{
			return Collections.EMPTY_LIST;
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.commons.collections.notifying.NotifyingDecorator#getVetoingCollectionListeners()
	 */
	public List getVetoingCollectionListeners() {
		if (isPreNotificationEnabled())
		{
			return preEventDispatcher.getListeners();
		}
		else
		{
			return Collections.EMPTY_LIST;
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.commons.collections.notifying.NotifyingDecorator#removeCollectionListener(org.apache.commons.collections.notifying.CollectionListener)
	 */
	public void removeCollectionListener(CollectionListener listener) {
		if (isPostNotificationEnabled())
		{
			postEventDispatcher.removeListener(listener);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.commons.collections.notifying.NotifyingDecorator#removeVetoingCollectionListener(org.apache.commons.collections.notifying.VetoingCollectionListener)
	 */
	public void removeVetoingCollectionListener(
			VetoingCollectionListener listener) {
		if (isPreNotificationEnabled())
		{
			preEventDispatcher.removeListener(listener);
		}
	}

	public void clearCollectionListeners()
	{
		if (isPostNotificationEnabled())
		{
			postEventDispatcher.clearListeners();
		}
	}

	public void clearVetoingCollectionListeners()
	{
		if (isPreNotificationEnabled())
		{
			preEventDispatcher.clearListeners();
		}
	}


	/**
	 * For operations without a return value, a change is detected by comparing the size recorded
	 * in the event before the operation with the current size(). An operation that leaves the size
	 * unchanged does not advance the count. A null event skips both steps, and firePostEvent
	 * ignores it.
	 */
	protected void dispatchResult(ModifyingEvent event)
	{
		if (event != null)
		{
			if (event.getPreEventSize() != size())
			{
				incrementModCount();
			}
		}
		if (event != null)
		{
			event.finalizeState();
		}
		firePostEvent(event);
	}

	/**
	 * Here the operation's own boolean result decides: true advances the count, and the result is
	 * passed into the event's final state.
	 */
	protected boolean dispatchResult(boolean result, ModifyingEvent event)
	{
		if (result)
		{
			incrementModCount();
		}
		if (event != null)
		{
			event.finalizeState(result);
		}
		firePostEvent(event);
		return result;
	}

	/**
	 * Uses the same size comparison as the void overload; the result object is recorded in the
	 * event and returned unchanged.
	 */
	protected Object dispatchResult(Object result, ModifyingEvent event)
	{
		if (event != null)
		{
			if (event.getPreEventSize() != size())
			{
				incrementModCount();
			}
		}
		if (event != null)
		{
			event.finalizeState(result);
		}
		firePostEvent(event);
		return result;
	}

	protected void handleVeto(ModificationVetoException cmve)
	{
		if (isPostNotificationEnabled())
		{
			postEventDispatcher.fireEvent(new ModificationVetoEvent(cmve));
		}
	}

	protected void handleException(RuntimeException ex, ModifyingEvent abortedEvent)
	{
		if (isPostNotificationEnabled())
		{
			postEventDispatcher.fireEvent(new CollectionExceptionEvent(this, ex, abortedEvent));
		}
	}

	protected void firePostEvent(CollectionEvent event)
	{
		if (event != null)
		{
			if (isPostNotificationEnabled())
			{
				postEventDispatcher.fireEvent(event);
			}
		}
	}

	/**
	 * The dispatcher wraps listener failures in EventDispatchException. A
	 * ModificationVetoException cause is unwrapped, reported to post listeners as a
	 * ModificationVetoEvent, and rethrown to the caller of firePreEvent. Any other failure
	 * propagates as the wrapper.
	 */
	protected void firePreEvent(ModifyingEvent event)
	{
		if (event != null)
		{
			if (isPreNotificationEnabled())
			{
				try
				{
					preEventDispatcher.fireEvent(event);
				}
				catch (EventDispatchException ede)
				{
					Throwable t = ede.getCause();
					if (t instanceof ModificationVetoException)
					{
						ModificationVetoException mve = (ModificationVetoException) t;
						handleVeto(mve);
						throw mve;
					}
					else
					{
						throw ede;
					}
				}
			}
		}
	}

	protected void setModCount(int newModCount)
	{
		modCount = newModCount;
	}

	protected void incrementModCount()
	{
		modCount++;
	}

	protected final int getModCount()
	{
		return modCount;
	}

	/**
	 * Throws ConcurrentModificationException naming both counts when they differ, e.g. a saved 3
	 * against a current 4.
	 */
	protected final void throwIfNotSameModCount(int modCount)
	{
		if (this.modCount != modCount)
		{
			throw new ConcurrentModificationException(new StringBuffer().append(getClass().getName()).append(
					": modification counts not matching ( ").append(this.modCount).append(", ").append(
					modCount).append(" )").toString());
		}
	}


}
