package com.lannefen.imageuploader.windows.foldertree;

import com.lannefen.imageuploader.interfaces.PathListener;
import com.lannefen.imageuploader.tools.FilePathHistory;
import com.lannefen.imageuploader.windows.ItemSelectionListener;

import javax.swing.JTree;
import javax.swing.event.EventListenerList;

/**
 * Tree with selection request listeners that clients can subscribe to.
 */
public class ListenerAwareTree extends JTree {
	/**
	 * List of available listeners.
	 */
	protected EventListenerList listeners = new EventListenerList();

	/**
	 * Saves the instance of the selection request listener.
	 */
	public final void addSelectionRequestListener(PathListener l) {
		// Listeners are registered under the class of PathListener, which is resolved by name once and
		// cached.
		listeners.add(ListenerAwareTree.pathListenerClass == null ? (ListenerAwareTree.pathListenerClass = 
						loadClassByName("com.lannefen.imageuploader.interfaces.PathListener")) : ListenerAwareTree.pathListenerClass, l);
	}

	/**
	 * Notifies all listeners when the selection has been changed.
	 * @param path Instance of FilePathHistory contains path to selected image/folder.
	 * @return True if every listener accepted the path.
	 */
	public final boolean fireSelectionRequest(FilePathHistory path) {
		// EventListenerList returns class and listener pairs. The loops below check every entry
		// with isInstance, so the Class entries never match.
		Object listeners[] = this.listeners.getListenerList();

		int listenersCount = listeners == null ? 0 : listeners.length;
		
		// Every ItemSelectionListener is suspended before any applySelection call and resumed after all of
		// them. This includes a listener that is itself the PathListener being asked.
		for(int index = 0; index < listenersCount; index++) {
			if (listeners[index] != null && listeners[index] != this && 
				(ListenerAwareTree.itemListenerClass == null ? 
					(ListenerAwareTree.itemListenerClass = 
							loadClassByName("com.lannefen.imageuploader.windows.ItemSelectionListener")) : ListenerAwareTree.itemListenerClass)
				.isInstance(listeners[index])) {
					((ItemSelectionListener)listeners[index]).suspend();
			}
		}

		boolean accepted = true;
		for(int index = 0; index < listenersCount; index++) {
			if (listeners[index] != null && listeners[index] != this && 
				(ListenerAwareTree.pathListenerClass == null ? 
					(ListenerAwareTree.pathListenerClass = 
							loadClassByName("com.lannefen.imageuploader.interfaces.PathListener")) : ListenerAwareTree.pathListenerClass)
				.isInstance(listeners[index])) {
				// A listener that throws is only logged. It does not count as a rejection, and the
				// remaining listeners and the resume pass still run.
				try {
					if (!((PathListener)listeners[index]).applySelection(path)) {
						accepted = false;
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		for(int index = 0; index < listenersCount; index++) {
			if (listeners[index] != null && listeners[index] != this && 
				(ListenerAwareTree.itemListenerClass == null ? 
					(ListenerAwareTree.itemListenerClass = 
							loadClassByName("com.lannefen.imageuploader.windows.ItemSelectionListener")) : ListenerAwareTree.itemListenerClass)
				.isInstance(listeners[index])) {
					((ItemSelectionListener)listeners[index]).resume();
			}
		}

		return accepted;
	}
	
	static Class itemListenerClass;
	static Class pathListenerClass;
	
	static final Class loadClassByName(String clName){ try {
		try {
			return Class.forName(clName);
		} catch(ClassNotFoundException ex) {
			throw (NoClassDefFoundError)(new NoClassDefFoundError().initCause(ex));
		}
		} catch(Throwable error) { throw sneakyThrow(error); }
	}
	
	private static<T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T{
		throw (T)error;
	} 
}
