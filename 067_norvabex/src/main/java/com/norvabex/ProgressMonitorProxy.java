/*
 * Lets a job on any thread drive a monitor owned by a widget. Each call is wrapped in a Runnable
 * and handed to exec, which runs it at once on the display thread, or waits on syncExec when
 * called from any other thread. Nothing is forwarded once the control is disposed. The cancel flag
 * is also kept here, so isCanceled can answer without going through the display.
 */
package com.norvabex;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Forwards a job's progress to a monitor shown in a control, on the control's display thread. Any
 * total is scaled to REPORT_COUNT units, and worked is reported at most every REPORT_INTERVAL ms.
 */
public class ProgressMonitorProxy implements IProgressMonitor {

	protected static final int REPORT_COUNT = 1000;
	private static final long REPORT_INTERVAL = 100;

	protected final IProgressMonitor pm;
	protected final Control control;
	protected final Display display;
	private volatile boolean canceled;
	private long lastReport;

	public ProgressMonitorProxy(Control control, IProgressMonitor pm) {
		this.control = control;
		this.pm = pm;
		this.display = control.getDisplay();
	}

	/**
	 * True when REPORT_INTERVAL has passed since the last call that returned true.
	 */
	protected boolean canReport() {
		final long now = System.currentTimeMillis();
		// The first call always passes, because lastReport starts at 0. With lastReport at 950, a
		// call at 1000 is refused (50 < 100) and one at 1050 passes.
		if (now - lastReport < REPORT_INTERVAL) {
			return false;
		}
		lastReport = now;
		return true;
	}

	private void exec(final Runnable runnable) {
		if (control.isDisposed()) {
			return;
		}
		if (Thread.currentThread().equals(display.getThread())) {
			runnable.run();
		} else {
			display.syncExec(new Runnable() {
				@Override
				public void run() {
					// Checked again inside the runnable, because the control can be disposed while
					// the runnable waits for the display thread.
					if (!control.isDisposed()) {
						runnable.run();
					}
				}
			});
		}
	}

	@Override
	public void beginTask(final String name, int totalWork) {
		exec(new Runnable() {
			@Override
			public void run() {
				// totalWork is not passed on; the wrapped monitor always gets REPORT_COUNT as its
				// total.
				pm.beginTask(name, REPORT_COUNT);
			}
		});
	}

	@Override
	public void done() {
		exec(new Runnable() {
			@Override
			public void run() {
				pm.done();
			}
		});
	}

	@Override
	public void internalWorked(final double work) {
		exec(new Runnable() {
			@Override
			public void run() {
				pm.internalWorked(work);
			}
		});
	}

	@Override
	public boolean isCanceled() {
		return canceled || pm.isCanceled();
	}

	@Override
	public void setCanceled(final boolean value) {
		canceled = value;
		exec(new Runnable() {
			@Override
			public void run() {
				pm.setCanceled(value);
			}
		});
	}

	@Override
	public void setTaskName(final String name) {
		exec(new Runnable() {
			@Override
			public void run() {
				pm.setTaskName(name);
			}
		});
	}

	@Override
	public void subTask(final String name) {
		exec(new Runnable() {
			@Override
			public void run() {
				pm.subTask(name);
			}
		});
	}

	@Override
	public void worked(final int work) {
		// A call within REPORT_INTERVAL of the last report is dropped, and its work is not added
		// to a later report.
		if (canReport()) {
			exec(new Runnable() {
				@Override
				public void run() {
					pm.worked(work);
				}
			});
		}
	}
}
