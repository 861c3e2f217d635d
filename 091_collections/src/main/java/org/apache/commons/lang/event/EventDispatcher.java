package org.apache.commons.lang.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

/**
 * Hands each fired event to every registered listener, in the order they were added, by calling
 * one listener method. A listener that throws stops the dispatch; its exception becomes the cause
 * of an EventDispatchException.
 */
public class EventDispatcher
{
	private final Class listenerType;
	private final Method method;
	private final List listeners = new ArrayList();

	/**
	 * @param listenerType the type every listener must have
	 * @param methodName the listener method, taking the event as its one argument
	 */
	public EventDispatcher(Class listenerType, String methodName)
	{
		Method found = null;
		Method[] methods = listenerType.getMethods();
		for (int x = 0; x < methods.length; x++)
		{
			if (methods[x].getName().equals(methodName) && methods[x].getParameterTypes().length == 1)
			{
				found = methods[x];
			}
		}
		if (found == null)
		{
			throw new IllegalArgumentException(listenerType.getName() + " has no method " + methodName);
		}
		this.listenerType = listenerType;
		this.method = found;
	}

	public synchronized void addListener(Object listener)
	{
		if (!listenerType.isInstance(listener))
		{
			throw new IllegalArgumentException("listener must be of type " + listenerType.getName());
		}
		listeners.add(listener);
	}

	public synchronized void removeListener(Object listener)
	{
		listeners.remove(listener);
	}

	public synchronized void clearListeners()
	{
		listeners.clear();
	}

	/** A copy, so that listeners may be added or removed while it is read. */
	public synchronized List getListeners()
	{
		return Collections.unmodifiableList(new ArrayList(listeners));
	}

	public void fireEvent(EventObject event)
	{
		Iterator iter = getListeners().iterator();
		while (iter.hasNext())
		{
			Object listener = iter.next();
			try
			{
				method.invoke(listener, new Object[] { event });
			}
			catch (InvocationTargetException e)
			{
				throw new EventDispatchException(event, listener, e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new EventDispatchException(event, listener, e);
			}
		}
	}
}
