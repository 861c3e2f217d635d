package com.alrito.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The process's event bus: an event fired is handed, on the firing thread, to every handler that is
 * interested in it. A handler that fails does not keep the others from the event.
 */
public class NaMaEventBus {

	private static final NaMaEventBus INSTANCE = new NaMaEventBus();
	private static final Logger LOG = Logger.getLogger(NaMaEventBus.class.getName());
	private final List<NaMaEventHandler> handlers = new CopyOnWriteArrayList<>();

	public static NaMaEventBus instance() {
		return INSTANCE;
	}

	public void addHandler(NaMaEventHandler handler) {
		handlers.add(handler);
	}

	public void removeHandler(NaMaEventHandler handler) {
		handlers.remove(handler);
	}

	public void fireEvent(NaMaEvent2 event) {
		for (NaMaEventHandler handler : handlers)
			try {
				if (handler.isInterestedInEvent(event))
					handler.handleEvent(event);
			} catch (RuntimeException e) {
				LOG.log(Level.WARNING, "Event handler failed on " + event, e);
			}
	}
}
