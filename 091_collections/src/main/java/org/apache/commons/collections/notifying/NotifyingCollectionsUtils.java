/*
 * Builds notifying decorators over a collection or a list, creating a pre- or post-modification
 * dispatcher only when its flag bit is set. Each change follows one path. The factory builds the
 * event from the backing object's state before the change. begin fires it to the vetoing
 * listeners. The backing object is then changed, and dispatchResult passes the event and result
 * on. If the backing object throws a RuntimeException, failed reports it and the exception is
 * rethrown. The iterators check the decorator's modification count before each step and read it
 * again after each of their own changes.
 */
package org.apache.commons.collections.notifying;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.collections.notifying.factories.CollectionEventFactory;
import org.apache.commons.collections.notifying.factories.ListEventFactory;
import org.apache.commons.lang.event.EventDispatcher;

/**
 * Wraps collections and lists in notifying decorators. The flags choose the phases: 1 turns on
 * pre-modification events (vetoing listeners), 2 post-modification events, 3 both.
 */
public final class NotifyingCollectionsUtils
{
	/**
	 * Flag bits: with flags 2, (2 & 1) is 0, so the pre dispatcher is null and only the post
	 * dispatcher is built.
	 */
	private static final int PRE_MODIFICATION = 1;
	private static final int POST_MODIFICATION = 2;

	private NotifyingCollectionsUtils()
	{
	}

	public static NotifyingCollection notifyingCollection(Collection collection, CollectionEventFactory factory, int flags)
	{
		return new NotifyingCollectionDecorator(collection, factory, preDispatcher(flags), postDispatcher(flags));
	}

	public static NotifyingList notifyingList(List list, ListEventFactory factory, int flags)
	{
		return new NotifyingListDecorator(list, factory, preDispatcher(flags), postDispatcher(flags));
	}

	private static EventDispatcher preDispatcher(int flags)
	{
		// A cleared bit gives null rather than an empty dispatcher.
		return (flags & PRE_MODIFICATION) == 0 ? null
				: new EventDispatcher(VetoingCollectionListener.class, "collectionChanging");
	}

	private static EventDispatcher postDispatcher(int flags)
	{
		return (flags & POST_MODIFICATION) == 0 ? null
				: new EventDispatcher(CollectionListener.class, "collectionChanged");
	}

	/**
	 * Each modification asks the factory for its event, fires it to the vetoing listeners, makes
	 * the change on the backing collection and then fires it, finalized, to the other listeners.
	 */
	static class NotifyingCollectionDecorator extends AbstractNotifyingDecorator implements NotifyingCollection
	{
		/**
		 * The factory serves this decorator only, because the constructor binds it with init.
		 */
		private final CollectionEventFactory factory;

		NotifyingCollectionDecorator(Collection backing, CollectionEventFactory factory, EventDispatcher pre, EventDispatcher post)
		{
			super(backing, pre, post);
			this.factory = factory;
			// init must run before any create call. The rich factories throw IllegalStateException
			// until it has run.
			factory.init(this, backing);
		}

		private Collection collection()
		{
			// backing is held by the superclass. The cast holds because the constructor accepts
			// only a Collection.
			return (Collection) backing;
		}

		/** Fires the pre-event; then the caller changes the backing object. */
		protected final ModifyingEvent begin(ModifyingEvent event)
		{
			// The event may be null when the factory judged the change a no-op. It is passed on as
			// it is.
			firePreEvent(event);
			return event;
		}

		/** Passes a failure of the backing object to the listeners and rethrows it. */
		protected final RuntimeException failed(RuntimeException ex, ModifyingEvent event)
		{
			handleException(ex, event);
			// Returns the exception instead of throwing it, so callers can write throw failed(...)
			// and the compiler sees that the branch ends.
			return ex;
		}

		public boolean add(Object o)
		{
			// The event is built before the backing call, so the factory still sees the collection
			// as it was before the change.
			ModifyingEvent event = begin(factory.createAddEvent(o));
			try { return dispatchResult(collection().add(o), event); } catch (RuntimeException e) { throw failed(e, event); }
		}

		public boolean addAll(Collection c)
		{
			ModifyingEvent event = begin(factory.createAddAllEvent(c));
			try { return dispatchResult(collection().addAll(c), event); } catch (RuntimeException e) { throw failed(e, event); }
		}

		public void clear()
		{
			ModifyingEvent event = begin(factory.createClearEvent());
			// clear returns nothing, so dispatchResult runs after the try. A failure while
			// dispatching is therefore not reported as a failure of the backing collection.
			try { collection().clear(); } catch (RuntimeException e) { throw failed(e, event); }
			dispatchResult(event);
		}

		public boolean remove(Object o)
		{
			ModifyingEvent event = begin(factory.createRemoveEvent(o));
			try { return dispatchResult(collection().remove(o), event); } catch (RuntimeException e) { throw failed(e, event); }
		}

		public boolean removeAll(Collection c)
		{
			ModifyingEvent event = begin(factory.createRemoveAllEvent(c));
			try { return dispatchResult(collection().removeAll(c), event); } catch (RuntimeException e) { throw failed(e, event); }
		}

		public boolean retainAll(Collection c)
		{
			ModifyingEvent event = begin(factory.createRetainAllEvent(c));
			try { return dispatchResult(collection().retainAll(c), event); } catch (RuntimeException e) { throw failed(e, event); }
		}

		public Iterator iterator()
		{
			final Iterator iter = collection().iterator();
			return new Iterator()
			{
				// Captured when the iterator is made. next and remove throw if the decorator has
				// been changed by anything other than this iterator.
				private int expectedModCount = getModCount();
				private Object last;

				public boolean hasNext()
				{
					return iter.hasNext();
				}

				public Object next()
				{
					throwIfNotSameModCount(expectedModCount);
					return last = iter.next();
				}

				public void remove()
				{
					throwIfNotSameModCount(expectedModCount);
					// last is the element from the latest next. Before any next it is null, and
					// the event is built and fired with that null before iter.remove can complain.
					ModifyingEvent event = begin(factory.createIteratorRemoveEvent(this, last));
					try { iter.remove(); } catch (RuntimeException e) { throw failed(e, event); }
					dispatchResult(event);
					// Read again after its own removal, so the iterator's own change does not trip
					// the next check.
					expectedModCount = getModCount();
				}
			};
		}

		public int size()
		{
			return collection().size();
		}

		public boolean isEmpty()
		{
			return collection().isEmpty();
		}

		public boolean contains(Object o)
		{
			return collection().contains(o);
		}

		public boolean containsAll(Collection c)
		{
			return collection().containsAll(c);
		}

		public Object[] toArray()
		{
			return collection().toArray();
		}

		public Object[] toArray(Object[] a)
		{
			return collection().toArray(a);
		}

		public boolean equals(Object o)
		{
			// The identity test comes first, and otherwise equality is the backing collection's.
			return o == this || collection().equals(o);
		}

		public int hashCode()
		{
			return collection().hashCode();
		}

		public String toString()
		{
			return collection().toString();
		}
	}

	/**
	 * Adds the indexed operations. A sublist is a decorator of its own over the backing sublist,
	 * with a sublist factory and the same listeners.
	 */
	static class NotifyingListDecorator extends NotifyingCollectionDecorator implements NotifyingList
	{
		private final ListEventFactory factory;

		NotifyingListDecorator(List backing, ListEventFactory factory, EventDispatcher pre, EventDispatcher post)
		{
			super(backing, factory, pre, post);
			// A second field keeps the ListEventFactory type. The superclass holds the same object
			// as a CollectionEventFactory and has already called init on it.
			this.factory = factory;
		}

		private List list()
		{
			return (List) backing;
		}

		public void add(int index, Object element)
		{
			ModifyingEvent event = begin(factory.createAddEvent(index, element));
			try { list().add(index, element); } catch (RuntimeException e) { throw failed(e, event); }
			dispatchResult(event);
		}

		public boolean addAll(int index, Collection c)
		{
			ModifyingEvent event = begin(factory.createAddAllEvent(index, c));
			try { return dispatchResult(list().addAll(index, c), event); } catch (RuntimeException e) { throw failed(e, event); }
		}

		public Object remove(int index)
		{
			ModifyingEvent event = begin(factory.createRemoveEvent(index));
			// The factory reads the element at index before the removal, so the event records what
			// is taken out.
			try { return dispatchResult(list().remove(index), event); } catch (RuntimeException e) { throw failed(e, event); }
		}

		public Object set(int index, Object element)
		{
			// The old element is read before the change so that the event can hold it. An
			// out-of-range index throws from get before any event is built.
			ModifyingEvent event = begin(factory.createSetEvent(index, element, list().get(index)));
			try { return dispatchResult(list().set(index, element), event); } catch (RuntimeException e) { throw failed(e, event); }
		}

		public Object get(int index)
		{
			return list().get(index);
		}

		public int indexOf(Object o)
		{
			return list().indexOf(o);
		}

		public int lastIndexOf(Object o)
		{
			return list().lastIndexOf(o);
		}

		public List subList(int fromIndex, int toIndex)
		{
			// The sublist decorator shares this decorator's dispatchers, so the same listeners
			// hear sublist changes. With subList(2, 5), a later remove(0) on the sublist is
			// recorded by the offset factory at index 2.
			return new NotifyingListDecorator(list().subList(fromIndex, toIndex), factory.subListEventFactory(fromIndex),
					preEventDispatcher, postEventDispatcher);
		}

		public Iterator iterator()
		{
			// Plain iteration also goes through the list iterator, because the list factory throws
			// on createIteratorRemoveEvent and list events need an index.
			return listIterator(0);
		}

		public ListIterator listIterator()
		{
			return listIterator(0);
		}

		public ListIterator listIterator(int index)
		{
			final ListIterator iter = list().listIterator(index);
			return new ListIterator()
			{
				private int expectedModCount = getModCount();
				// Stays -1 until next or previous has been called.
				private int lastIndex = -1;
				private Object last;

				public boolean hasNext()
				{
					return iter.hasNext();
				}

				public boolean hasPrevious()
				{
					return iter.hasPrevious();
				}

				public int nextIndex()
				{
					return iter.nextIndex();
				}

				public int previousIndex()
				{
					return iter.previousIndex();
				}

				public Object next()
				{
					throwIfNotSameModCount(expectedModCount);
					// Read before moving. next returns the element at nextIndex, previous returns
					// the one at previousIndex. With the cursor at 2, next gives index 2, and a
					// previous right after it gives index 2 again.
					lastIndex = iter.nextIndex();
					return last = iter.next();
				}

				public Object previous()
				{
					throwIfNotSameModCount(expectedModCount);
					lastIndex = iter.previousIndex();
					return last = iter.previous();
				}

				public void add(Object o)
				{
					throwIfNotSameModCount(expectedModCount);
					// iter.nextIndex() is the position where the add inserts.
					ModifyingEvent event = begin(factory.createListIteratorAddEvent(this, iter.nextIndex(), o));
					try { iter.add(o); } catch (RuntimeException e) { throw failed(e, event); }
					finish(event);
				}

				public void remove()
				{
					throwIfNotSameModCount(expectedModCount);
					ModifyingEvent event = begin(factory.createListIteratorRemoveEvent(this, lastIndex, last));
					try { iter.remove(); } catch (RuntimeException e) { throw failed(e, event); }
					finish(event);
				}

				public void set(Object o)
				{
					throwIfNotSameModCount(expectedModCount);
					ModifyingEvent event = begin(factory.createListIteratorSetEvent(this, lastIndex, o, last));
					try { iter.set(o); } catch (RuntimeException e) { throw failed(e, event); }
					// last takes the new element, so that a later set or remove records it as the
					// element replaced.
					last = o;
					finish(event);
				}

				private void finish(ModifyingEvent event)
				{
					dispatchResult(event);
					// Refreshed after each of the iterator's own changes, as in the plain
					// iterator.
					expectedModCount = getModCount();
				}
			};
		}
	}
}
