/*
 * Plug-in activator that owns one MutationModel for the workbench's lifetime and starts a fresh
 * session whenever JDT JUnit begins a test run. On stop it unregisters that listener and closes
 * the model's receiving socket. Views reach the model through getMutationModel.
 */
package pl.prirolio.put.qjunit;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.junit.JUnitCore;
import org.eclipse.jdt.junit.TestRunListener;
import org.eclipse.jdt.junit.model.ITestRunSession;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

import pl.prirolio.put.qjunit.model.MutationModel;

/**
 * The plug-in: holds the mutation results of the workbench session and logs the view's errors.
 */
public class Activator extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "pl.prirolio.put.qjunit";

	private static Activator plugin;
	/**
	 * Static and created with the class, so the model exists even before start has run.
	 */
	private static final MutationModel MODEL = new MutationModel();

	public Activator() {
		plugin = this;
	}

	/** Each JUnit run starts a new session, which takes the results the run sends. */
	private static final TestRunListener NEW_SESSION_EACH_RUN = new TestRunListener() {
		@Override
		public void sessionStarted(ITestRunSession session) {
			MODEL.newSession();
		}
	};

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		JUnitCore.addTestRunListener(NEW_SESSION_EACH_RUN);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		JUnitCore.removeTestRunListener(NEW_SESSION_EACH_RUN);
		MODEL.close();
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public static MutationModel getMutationModel() {
		return MODEL;
	}

	public static void log(Throwable e) {
		// Until the framework has started the plug-in there is no bundle log, so the stack trace
		// goes to standard error instead.
		if (plugin != null && plugin.getBundle() != null) {
			plugin.getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
		} else {
			e.printStackTrace();
		}
	}
}
