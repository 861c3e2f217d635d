/*
 * Receives separate progress figures for a sync: remaining and total items and sizes, remaining
 * time and speed.
 */
package com.norvabex.interfaces;

import org.eclipse.core.runtime.IProgressMonitor;

public interface ISyncProgressMonitorUI extends IProgressMonitor {

    void remainingItems(int remainingItems);

    void remainingSize(long remainingSize);

    void remainingTime(long remainingTime);

    void speed(long speed);

    void totalItems(int totalItems);

    void totalSize(long totalSize);
}
