/*
 * Keeps one listener registry for an upload and sends events out to it. Upload listeners register
 * through addUploadListener and progress listeners through addProgressListener, and each protected
 * fire or ask method walks that same list, calling one callback on every matching listener.
 * Dispatch goes by the listener object's own type, not by the class it was registered under, so an
 * object implementing both listener interfaces gets both kinds of event even if added once. Most
 * fire methods ignore what the callback returns, while fireMayAbort and askListenersToConfirm
 * combine the answers. The state, progress and error code values start at zero and are only read
 * and written through the accessors.
 */
package com.lannefen.imageuploader.upload;

import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.errorhandling.AccessDeniedException;
import com.lannefen.imageuploader.interfaces.UploaderListener;
import com.lannefen.imageuploader.interfaces.UploadUpdate;
import com.lannefen.imageuploader.interfaces.ProgressListener;
import com.lannefen.imageuploader.tools.ImageTools;

import javax.swing.event.EventListenerList;

public class UploadEventSource {
	/**
	 * Shared by every fire method; the registry keeps duplicates, so a listener added twice is
	 * called twice per event.
	 */
	protected EventListenerList listeners;
	protected int state;
	protected int progress;
	protected int errorCode;
    protected boolean flag;
    
	public UploadEventSource() {
		this.listeners = new EventListenerList();
		this.state = 0;
		this.progress = 0;
		this.errorCode = 0;
		this.flag = false;
	}

	public final void addUploadListener(final UploaderListener listener) {
		this.listeners.add(UploaderListener.class, listener);
	}

	public final void addProgressListener(final ProgressListener progressListener) {
		this.listeners.add(ProgressListener.class, progressListener);
	}

	protected final void fireProgressEvent(final int status, final String response) {
		final Object[] listenerList = this.listeners.getListenerList();
		// getListenerList returns class and listener pairs in one flat array, so with one upload
		// listener L it is [UploaderListener.class, L]; index 0 is a Class object and fails the
		// isInstance test, index 1 passes. The loop visits every slot rather than stepping by two
		// and relies on that test to skip the keys.
		for (int i = 0; i < listenerList.length; ++i) {
			// Only ProgressListener instances receive this; an object registered as an upload
			// listener still gets it if it also implements ProgressListener.
			if (listenerList[i] != null && listenerList[i] != this && ProgressListener.class.isInstance(listenerList[i])) {
				((ProgressListener) listenerList[i]).onMessage(status, response);
			}
		}
	}

	protected void fireStatusChanged(final int progress, final int maximum, final int current, final int total, final int status, final Object item) {

		Object[] listenerList = this.listeners.getListenerList();
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != null && listenerList[i] != this && UploaderListener.class.isInstance(listenerList[i])) {
				((UploaderListener) listenerList[i]).onProgress(progress, maximum, current, total, status, item);
			}
		}
	}

	/**
	 * Returns true when at least one upload listener reports itself cancelled, and false when none
	 * is registered; the loop does not stop at the first true, so isCancelled is called on every
	 * upload listener.
	 */
	protected final boolean fireMayAbort() {
		final Object[] listenerList = this.listeners.getListenerList();
        boolean cancelled = false;
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != null && listenerList[i] != this && UploaderListener.class.isInstance(listenerList[i]) && ((UploaderListener) listenerList[i]).isCancelled()) {
				cancelled = true;
			}
		}
		return cancelled;
	}

	protected void fireError(final int code, final String message, final String details) {
		final Object[] listenerList = this.listeners.getListenerList();
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != null && listenerList[i] != this && UploaderListener.class.isInstance(listenerList[i])) {
				((UploaderListener) listenerList[i]).onComplete(code, message, details);
			}
		}
	}

	protected void fireErrorDetailed(final int n, final String s, final String s2, final int n2, final int n3) {
		final Object[] listenerList = this.listeners.getListenerList();
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != null && listenerList[i] != this && UploaderListener.class.isInstance(listenerList[i])) {
				// Logs each receiving listener's class name before the call, so the log shows
				// which listeners got the event.
				ImageTools.debugLog("ErrorOccuredCall:" + listenerList[i].getClass().toString());
				((UploaderListener) listenerList[i]).onFileEvent(n, s, s2, n2, n3);
			}
		}
	}

	/**
	 * Passes the string to every upload listener's checkFile and returns false if any refuses;
	 * with no upload listeners it returns true. Listeners are still asked after a refusal, but an
	 * exception from checkFile stops the loop and leaves the rest unasked.
	 */
	protected final boolean askListenersToConfirm(final String s) throws AccessDeniedException {
		final Object[] listenerList = this.listeners.getListenerList();
		boolean confirmed = true;
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != this && listenerList[i] != null && UploaderListener.class.isInstance(listenerList[i]) && !((UploaderListener) listenerList[i]).checkFile(s)) {
				confirmed = false;
			}
		}
		return confirmed;
	}

	/**
	 * Calls onFinish on each upload listener and always returns true, so the return value carries
	 * no outcome.
	 */
	protected final boolean notifyEnd() {
		final Object[] listenerList = this.listeners.getListenerList();
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != this && UploaderListener.class.isInstance(listenerList[i])) {
				((UploaderListener) listenerList[i]).onFinish();
			}
		}
		return true;
	}

	protected final boolean fireItemsChanged(final ItemHolder[] array) {
		final Object[] listenerList = this.listeners.getListenerList();
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != this && UploaderListener.class.isInstance(listenerList[i])) {
				((UploaderListener) listenerList[i]).onItemsAdded(array);
			}
		}
		return true;
	}

	/**
	 * Any value acceptsEvent returns is discarded; the result is always true, as in the other
	 * boolean fire methods below.
	 */
	protected final boolean fireUpdate(final UploadUpdate update) {
		final Object[] listenerList = this.listeners.getListenerList();
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != this && UploaderListener.class.isInstance(listenerList[i])) {
				((UploaderListener) listenerList[i]).acceptsEvent(update);
			}
		}
		return true;
	}

	protected final boolean fireCodeEvent(final int n) {
		final Object[] listenerList = this.listeners.getListenerList();
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != this && UploaderListener.class.isInstance(listenerList[i])) {
				((UploaderListener) listenerList[i]).canHandle(n);
			}
		}
		return true;
	}

	protected final boolean fireStatusCode(final int n) {
		final Object[] listenerList = this.listeners.getListenerList();
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != this && UploaderListener.class.isInstance(listenerList[i])) {
				((UploaderListener) listenerList[i]).isAllowed(n);
			}
		}
		return true;
	}

	/**
	 * Arguments are passed to shouldUpload in the same order they arrive, and any answer it gives
	 * is dropped.
	 */
	protected final boolean fireFileEvent(final int n, final int n2, final int n3, final String s, final String s2) {
		final Object[] listenerList = this.listeners.getListenerList();
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != this && UploaderListener.class.isInstance(listenerList[i])) {
				((UploaderListener) listenerList[i]).shouldUpload(n, n2, n3, s, s2);
			}
		}
		return true;
	}

	protected final boolean fireDetailedEvent(final int n, final String s, final int n2, final int n3, final int n4, final String s2) {
		final Object[] listenerList = this.listeners.getListenerList();
		for (int i = 0; i < listenerList.length; ++i) {
			if (listenerList[i] != this && UploaderListener.class.isInstance(listenerList[i])) {
				((UploaderListener) listenerList[i]).shouldRetry(n, s, n2, n3, n4, s2);
			}
		}
		return true;
	}

	/**
	 * Only stored here; getErrorCode is the only reader in this class.
	 */
	public final void setErrorCode(final int errorCode) {
		this.errorCode = errorCode;
	}

	public final int getErrorCode() {
		return this.errorCode;
	}

	public final int getState() {
		return this.state;
	}

	public final void setState(final int state) {
		this.state = state;
	}

	public final int getProgress() {
		return this.progress;
	}

	/**
	 * Empty hook that subclasses may override; unlike the accessors around it, it is not final.
	 */
	public void onStatus(final int code) {
	}

	public final void setProgress(final int progress) {
		this.progress = progress;
	}
}
