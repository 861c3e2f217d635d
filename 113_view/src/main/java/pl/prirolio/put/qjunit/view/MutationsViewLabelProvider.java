/*
 * Turns each kind of row into column text. A JUnit test case borrows the matching
 * TestCaseAdapter's columns when the session has one, and a suite shows only its type name. The
 * model's tests, sites, results and operators each get a name, an alive/total ratio and a
 * location, class or operator. Ratios count responses, not call sites.
 */
package pl.prirolio.put.qjunit.view;

import org.eclipse.jdt.junit.model.ITestCaseElement;
import org.eclipse.jdt.junit.model.ITestSuiteElement;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;

import pl.prirolio.put.qjunit.Activator;
import pl.prirolio.put.qjunit.model.MutationElement;
import pl.prirolio.put.qjunit.model.MutationOperator;
import pl.prirolio.put.qjunit.model.MutationResult;
import pl.prirolio.put.qjunit.model.MutationSession;
import pl.prirolio.put.qjunit.model.TestCaseAdapter;

/**
 * Columns "Test Case", "Alive" and "Name": what the row is, its surviving out of all mutants,
 * and the operator or call site. The view's settings are kept for the columns it shows.
 */
public class MutationsViewLabelProvider extends LabelProvider implements ITableLabelProvider {
	private final IMemento memento;

	public MutationsViewLabelProvider(IMemento memento) {
		this.memento = memento;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof ITestCaseElement) {
			ITestCaseElement tc = (ITestCaseElement) element;
			MutationSession session = Activator.getMutationModel().getMutationSession();
			TestCaseAdapter adapter = session == null ? null
					: session.getTestCaseAdapter(tc.getTestClassName(), tc.getTestMethodName());
			// Column 0 keeps the JUnit element's own method name, and the other columns come from
			// the adapter branch. With no session entry, those columns are blank.
			if (adapter != null && columnIndex != 0)
				return getColumnText(adapter, columnIndex);
			return columnIndex == 0 ? tc.getTestMethodName() : ""; //$NON-NLS-1$
		}
		if (element instanceof ITestSuiteElement)
			return columnIndex == 0 ? ((ITestSuiteElement) element).getSuiteTypeName() : ""; //$NON-NLS-1$
		if (element instanceof TestCaseAdapter) {
			TestCaseAdapter tc = (TestCaseAdapter) element;
			switch (columnIndex) {
			case 0: return tc.getMethodName();
			// Counted over all responses of all sites; the test's total site, with one of three
			// responses passing, contributes "1/3".
			case 1: return tc.getMutationsAlive() + "/" + tc.getMutationsCount(); //$NON-NLS-1$
			default: return tc.getClassName();
			}
		}
		if (element instanceof MutationElement) {
			MutationElement mutation = (MutationElement) element;
			switch (columnIndex) {
			case 0: return mutation.getSignature();
			case 1: return mutation.getResultsAlive() + "/" + mutation.getResults().length; //$NON-NLS-1$
			default: return mutation.getFileName() + ":" + mutation.getLine(); //$NON-NLS-1$
			}
		}
		if (element instanceof MutationResult) {
			MutationResult result = (MutationResult) element;
			switch (columnIndex) {
			// A response stored as "1 0" shows as "0". A killed mutant also shows its message, so
			// the viewer sees why the test caught it.
			case 0: return value(result.getResponse()) + (result.isAlive() ? "" : " - " + result.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			// Shows "alive" in place of the raw "ok".
			case 1: return result.isAlive() ? "alive" : result.getResult(); //$NON-NLS-1$
			default: return result.getOperator();
			}
		}
		if (element instanceof MutationOperator) {
			MutationOperator operator = (MutationOperator) element;
			switch (columnIndex) {
			case 0: return operator.getName();
			case 1: return operator.getAlive() + "/" + operator.getCount(); //$NON-NLS-1$
			default: return ""; //$NON-NLS-1$
			}
		}
		// Any other element falls back to its string form.
		return String.valueOf(element);
	}

	/** A serialized value without its length prefix: "3 ann" shows as "ann". */
	static String value(String serialized) {
		int space = serialized.indexOf(' ');
		// The prefix is stripped only when it is all digits and equals the remaining length. "3
		// ann" gives 3 == 5 - 1 - 1, so the result is "ann", while "null" has no space and plain
		// text with a non-matching number stays whole.
		if (space > 0 && serialized.substring(0, space).chars().allMatch(Character::isDigit)
				&& Integer.parseInt(serialized.substring(0, space)) == serialized.length() - space - 1)
			return serialized.substring(space + 1);
		return serialized;
	}
}
