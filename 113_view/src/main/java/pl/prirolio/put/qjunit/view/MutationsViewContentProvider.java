/*
 * Supplies the view's tree from whatever input it is given: the model yields the current session's
 * tests, an array is used as is, and anything else gives nothing. JUnit view elements are bridged
 * to the session by class and method name, so a JUnit test case shows the call sites the session
 * recorded for it. Suites pass through their own children, and getParent only climbs the model's
 * back-references.
 */
package pl.prirolio.put.qjunit.view;

import org.eclipse.jdt.junit.model.ITestCaseElement;
import org.eclipse.jdt.junit.model.ITestSuiteElement;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

import pl.prirolio.put.qjunit.Activator;
import pl.prirolio.put.qjunit.model.MutationElement;
import pl.prirolio.put.qjunit.model.MutationModel;
import pl.prirolio.put.qjunit.model.MutationResult;
import pl.prirolio.put.qjunit.model.MutationSession;
import pl.prirolio.put.qjunit.model.TestCaseAdapter;

/**
 * The view's tree for its three inputs: the model (the session's tests), the JUnit view's
 * selection (its tests and suites), or the session's operators. Tests hold their mutated call
 * sites, and those the mutants' results.
 */
public class MutationsViewContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object input) {
		if (input instanceof MutationModel) {
			MutationSession session = ((MutationModel) input).getMutationSession();
			return session == null ? new Object[0] : session.getTestCaseAdapters();
		}
		if (input instanceof Object[])
			return (Object[]) input;
		return new Object[0];
	}

	@Override
	public Object[] getChildren(Object element) {
		if (element instanceof ITestSuiteElement)
			return ((ITestSuiteElement) element).getChildren();
		if (element instanceof ITestCaseElement) {
			ITestCaseElement tc = (ITestCaseElement) element;
			MutationSession session = Activator.getMutationModel().getMutationSession();
			// The session is looked up on every call, so after a new run the same JUnit element
			// shows the new session's sites. It becomes null when there is no entry, which yields
			// no children.
			element = session == null ? null : session.getTestCaseAdapter(tc.getTestClassName(), tc.getTestMethodName());
		}
		if (element instanceof TestCaseAdapter)
			return ((TestCaseAdapter) element).getMutations();
		if (element instanceof MutationElement)
			return ((MutationElement) element).getResults();
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof MutationResult)
			return ((MutationResult) element).getParent();
		if (element instanceof MutationElement)
			return ((MutationElement) element).getParent();
		// Test cases and JUnit elements have no parent here, so the viewer treats them as roots.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public void dispose() {
	}
}
