/*
 * Tracks a transfer's progress in bytes and items and forwards totals, remaining time, size, items
 * and speed to an SWT progress UI. beginTask with size and count must be called first: it chooses
 * whether progress advances by item count or by bytes, resets the counters and sends the totals to
 * the UI. bytesTransferred and itemTransferred add to the counters and pass a scaled value to
 * worked, which updates the UI on its display thread.
 */
package com.norvabex.io;

import com.norvabex.ProgressMonitorProxy;
import com.norvabex.interfaces.ISyncProgressMonitor;
import com.norvabex.interfaces.ISyncProgressMonitorUI;

import org.eclipse.swt.widgets.Control;

/**
 * Extends <code>ProgressMonitorProxy</code> to report transferred bytes and
 * items.
 * 
 */
public class SyncProgressMonitorProxy extends ProgressMonitorProxy implements ISyncProgressMonitor {

	private long startTime;
	private long bytesDone;
	private int itemsDone;
	private int counter;
	private int totalCount;
	private long totalSize;
	private long speed;
	private double elapsedTime;
	private AdvanceBy advanceBy = AdvanceBy.SIZE;

	public SyncProgressMonitorProxy(Control control, ISyncProgressMonitorUI ui) {
		super(control, ui);
	}

	@Override
	public AdvanceBy advanceBy() {
		return advanceBy;
	}

	@Override
	public void beginTask(String name, int totalWorkMax) {
		assert (false);
	}

	@Override
	public void beginTask(String name, long totalSize, int totalCount) {
		int total;
		// More than 100 items advance by count; 20 items advance by bytes, clamped to
		// Integer.MAX_VALUE.
		if (totalCount > 100) {
			advanceBy = AdvanceBy.COUNT;
			total = totalCount;
		} else {
			advanceBy = AdvanceBy.SIZE;
			total = (int) Math.min(totalSize, Integer.MAX_VALUE);
		}

		if (total == 0) {
			total = 1;
		}

		super.beginTask(name, total);

		startTime = System.currentTimeMillis();
		elapsedTime = 1;
		speed = 0;
		bytesDone = 0;
		itemsDone = 0;
		this.totalCount = totalCount;
		// A zero size becomes 1 so the division in bytesTransferred cannot divide by zero.
		this.totalSize = totalSize == 0 ? 1 : totalSize;

		ISyncProgressMonitorUI ui = (ISyncProgressMonitorUI) pm;
		ui.totalItems(totalCount);
		ui.totalSize(totalSize);

		counter = 0;
	}

	@Override
	public boolean bytesTransferred(long bytes) {
		assert (bytes >= 0);
		bytesDone += bytes;

		elapsedTime = Math.max(1.0, Math.ceil((System.currentTimeMillis() - startTime) / 1000.0));
		// Speed is bytes per whole second, at least one second: 3000 bytes after 1.4 s gives 1500.
		speed = (long) (bytesDone / elapsedTime);

		if (advanceBy == AdvanceBy.SIZE) {
			worked((int) (bytesDone * REPORT_COUNT / totalSize));
		}

		return !isCanceled();
	}

	@Override
	public void itemTransferred() {
		itemsDone++;
		assert (itemsDone >= 0 && itemsDone <= totalCount);

		if (advanceBy == AdvanceBy.COUNT) {
			// In COUNT mode totalCount exceeds 100, so this divisor is never zero.
			worked((int) (itemsDone * REPORT_COUNT / totalCount));
		}
	}

	/**
	 * Returns the total work to be done
	 * 
	 * @return total size or total item count, depending on how progress
	 *         advances
	 */
	private long totalWork() {
		return advanceBy == AdvanceBy.SIZE ? totalSize : totalCount;
	}

	@Override
	public void worked(int units) {
		assert (units >= 0);

		long done = advanceBy == AdvanceBy.SIZE ? bytesDone : itemsDone;
		long totalWork = totalWork();

		if (canReport() && !control.isDisposed()) {
			final ISyncProgressMonitorUI pmUI = (ISyncProgressMonitorUI) pm;
			elapsedTime = System.currentTimeMillis() - startTime;
			// Projects total time from the done fraction, minus time so far, in seconds: 10000 ms
			// with 250 of 1000 done gives 30.
			final long remainingTime = (long) (((long) (elapsedTime * totalWork / Math.max(done, 1)) - elapsedTime) / 1000.0);

			if (Thread.currentThread().equals(display.getThread())) {
				pmUI.remainingTime(remainingTime);
				pmUI.worked(units);
			} else {
				display.syncExec(new Runnable() {
					@Override
					public void run() {
						// The control may be disposed before the queued runnable runs, so it is
						// checked again.
						if (!control.isDisposed()) {
							assert (remainingTime >= 0);
							pmUI.remainingTime(Math.abs(remainingTime));
							pmUI.remainingSize(Math.abs(totalSize - bytesDone));

							assert (itemsDone >= 0 && itemsDone <= totalCount);
							pmUI.remainingItems(Math.abs(totalCount - itemsDone));

							assert (speed >= 0);
							// Speed is sent only on every fifth report.
							if (counter % 5 == 0) {
								pmUI.speed(Math.abs(speed));
							}
							counter++;

							pmUI.worked(units);
						}
					}
				});
			}
		}
	}
}
