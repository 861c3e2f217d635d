package com.norvabex.io;

import java.util.EventListener;

/**
 * Told when storage under a watched path changes or goes away.
 */
public interface IStorageListener extends EventListener {

	void storageChanged(StorageEvent event);
}
