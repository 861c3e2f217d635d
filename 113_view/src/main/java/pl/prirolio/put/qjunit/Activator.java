package pl.prirolio.put.qjunit;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;

import pl.prirolio.put.qjunit.model.MutationModel;

/**
 * The plug-in: holds the mutation results of the workbench session and logs the view's errors.
 */
public class Activator extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "pl.prirolio.put.qjunit";

	private static Activator plugin;
	private static final MutationModel MODEL = new MutationModel();

	public Activator() {
		plugin = this;
	}

	public static Activator getDefault() {
		return plugin;
	}

	public static MutationModel getMutationModel() {
		return MODEL;
	}

	public static void log(Throwable e) {
		if (plugin != null && plugin.getBundle() != null) {
			plugin.getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
		} else {
			e.printStackTrace();
		}
	}
}
