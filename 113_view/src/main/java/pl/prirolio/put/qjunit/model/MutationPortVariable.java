/*
 * Resolves ${qjunit_port} by asking the shared model to open its receiver, or to reuse the open
 * one, and returns its port as text; an I/O failure becomes a CoreException, so the launch reports
 * it.
 */
package pl.prirolio.put.qjunit.model;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IDynamicVariableResolver;

import pl.prirolio.put.qjunit.Activator;

/**
 * ${qjunit_port}: the port that takes the mutation results, for the JUnit launch's VM arguments
 * (-Dqjunit.port=${qjunit_port}).
 */
public class MutationPortVariable implements IDynamicVariableResolver {
	public String resolveValue(IDynamicVariable variable, String argument) throws CoreException {
		try {
			return Integer.toString(Activator.getMutationModel().receive());
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.getMessage(), e));
		}
	}
}
