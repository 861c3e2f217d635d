/*
 * An Eclipse view that shows mutation-testing results in a three-column tree. It has three modes:
 * a summary of the whole session, per-test details that follow the selection in the JUnit result
 * view, and a list of mutation operators. The current mode and the dead-mutant filter flag are
 * kept as strings in a memento, loaded from plugin preferences in init and written back on save
 * and dispose. Each show method returns early unless its mode is the stored one, and JUnit run
 * start and finish events re-render through updateContents on the UI thread. The JUnit view's
 * private tree viewer is reached by reflection, and setFocus attaches a selection listener to it.
 */
package pl.prirolio.put.qjunit.view;

import java.lang.reflect.Field;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.jdt.internal.junit.model.TestCaseElement;
import org.eclipse.jdt.internal.junit.ui.TestRunnerViewPart;
import org.eclipse.jdt.internal.junit.ui.TestViewer;
import org.eclipse.jdt.junit.JUnitCore;
import org.eclipse.jdt.junit.TestRunListener;
import org.eclipse.jdt.junit.model.ITestCaseElement;
import org.eclipse.jdt.junit.model.ITestRunSession;
import org.eclipse.jdt.junit.model.ITestSuiteElement;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.part.ViewPart;

import pl.prirolio.put.qjunit.Activator;
import pl.prirolio.put.qjunit.model.MutationElement;
import pl.prirolio.put.qjunit.model.MutationOperator;
import pl.prirolio.put.qjunit.model.MutationResult;
import pl.prirolio.put.qjunit.model.MutationSession;
import pl.prirolio.put.qjunit.model.TestCaseAdapter;

public class MutationsView extends ViewPart {
	/**
	 * Used as the view id and as the root type of the memento created when the workbench supplies
	 * none.
	 */
	public static final String ID = "pl.prirolio.put.qjunit.view";

	/* state names */
	public static final String SHOW_CONTENT = "show_content";
	/**
	 * Values stored under SHOW_CONTENT; updateContents treats any value other than details or
	 * operators as summary.
	 */
	public static final String CONTENT_DETAILS = "details";
	public static final String CONTENT_SUMMARY = "summary";	
	public static final String CONTENT_OPERATORS = "operators";
	/**
	 * Holds "true" or "false" as text and is read with Boolean.valueOf, so a missing or
	 * unrecognised value leaves the filter off.
	 */
	public static final String FILTER_DEAD = "filter_dead";

	/**
	 * Keeps only surviving mutants and the tests and mutations that have
	 * surviving mutants.
	 */
	public static class DeadMutantsFilter extends ViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// A result passes only when its result string is exactly "ok"; a null result string
			// fails the equals check and is hidden.
			if (element instanceof MutationResult) {
				return "ok".equals(((MutationResult) element).getResult());
			}
			if (element instanceof MutationElement) {
				MutationElement mutationElement = (MutationElement) element;
				// A mutation row stays only if it has results and at least one of them is counted
				// alive, so one with no results is hidden.
				if (mutationElement.getResults().length > 0 && mutationElement.getResultsAlive() > 0)
					return true;
				return false;
			}
			// JUnit test rows are swapped for the session's adapter so the alive check below
			// applies; with no session or no adapter the row falls through to the final true.
			if (element instanceof ITestCaseElement) {
				ITestCaseElement tc = (ITestCaseElement) element;
				MutationSession session = Activator.getMutationModel().getMutationSession();
				if (session != null)
					element = session.getTestCaseAdapter(tc.getTestClassName(), tc.getTestMethodName());
			}
			if (element instanceof TestCaseAdapter) {
				TestCaseAdapter tca = (TestCaseAdapter) element;
				if (tca.getMutationsCount() > 0 && tca.getMutationsAlive() > 0)
					return true;
				return false;
			}
			// Operators, suites and any other row type are always kept.
			return true;
		}
	}
	
	/**
	 * Follows the JUnit view's selection; showDetails ignores it unless details mode is active.
	 */
	private ISelectionChangedListener junitViewListener = new ISelectionChangedListener() {
		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			showDetails(selection);
		}
	};
	
	private TestRunListener testRunListener = new TestRunListener() {
		private void updateInUIThread() {
			// asyncExec queues updateContents on the display thread, where SWT widget access is
			// allowed.
			getSite().getShell().getDisplay().asyncExec(new Runnable() {
				public void run() {
					updateContents();					
				}
			});
		}
		@Override
		public void sessionFinished(ITestRunSession session) {
			updateInUIThread();
		}
		
		@Override
		public void sessionStarted(ITestRunSession session) {
			updateInUIThread();
		}
	};

	/**
	 * One shared instance, so removeFilter removes the same object that addFilter added.
	 */
	private ViewerFilter deadMutantsFilter = new DeadMutantsFilter();
	
	private TreeViewer fViewer;

	private IAction showSummaryAction;
	private IAction showTestDetailsAction;
	private IAction showOperatorsAction;
	private IAction filterDeadMutantsAction;	
	/**
	 * Never null after init, because a fresh memento is created when none is given.
	 */
	private IMemento fMemento;
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// readSettings then overwrites both keys from preferences, so preference values take the
		// place of any restored from the memento.
		super.init(site, memento);
		if (memento == null)
			memento = XMLMemento.createWriteRoot(ID);
		fMemento = memento;
		readSettings();
	}

	@Override
	public void saveState(IMemento memento) {
		super.saveState(memento);
		// Preferences are updated first, then the view memento is nested into the workbench's.
		writeSettings();
		memento.putMemento(fMemento);
	}

	@Override
	public void createPartControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout(1, false); 
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		composite.setLayout(gl);
		// SWT.SINGLE limits the selection to one row, which the double-click handler relies on
		// when it takes the first element.
		fViewer = new TreeViewer(composite, SWT.SINGLE | SWT.V_SCROLL);
		Tree tree = fViewer.getTree();
		tree.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The label provider shares fMemento, so it sees the same stored settings.
		fViewer.setLabelProvider(new MutationsViewLabelProvider(fMemento));
		fViewer.setContentProvider(new MutationsViewContentProvider());
		TreeColumn tc = new TreeColumn(tree, SWT.LEFT);
		tc.setMoveable(true);
		tc.setResizable(true);
		tc.setText("Test Case");
		tc.setWidth(250);
		tc = new TreeColumn(tree, SWT.LEFT);
		tc.setMoveable(true);
		tc.setResizable(true);
		tc.setText("Alive");
		tree.setHeaderVisible(true);
		tc.setWidth(50);
		tc = new TreeColumn(tree, SWT.LEFT);
		tc.setMoveable(true);
		tc.setResizable(true);
		tc.setText("Name");
		tree.setHeaderVisible(true);
		tc.setWidth(50);
		
		fViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				if (!selection.isEmpty())
					openSelection(selection.getFirstElement());
			}
		});
		// These steps read fMemento, so they need init to have run first; the run listener is
		// registered before the first render.
		updateFilters();
		makeActions();
		hookMenuActions();
		JUnitCore.addTestRunListener(testRunListener);
		updateContents();
	}

	protected void updateFilters() {
		if (Boolean.valueOf(fMemento.getString(FILTER_DEAD)))
			fViewer.addFilter(deadMutantsFilter);
		else
			fViewer.removeFilter(deadMutantsFilter);
	}

	protected void makeActions() {
		// Each radio action stores its mode and then renders it; its initial checked state mirrors
		// the stored mode, with summary as the preference default.
		showSummaryAction = new Action("Mutations summary", IAction.AS_RADIO_BUTTON) {
			@Override
			public void run() {
				fMemento.putString(SHOW_CONTENT, CONTENT_SUMMARY);
				showSummary();
			}
		};
		showSummaryAction.setToolTipText("Enables all mutations summary report");
		showSummaryAction.setChecked(CONTENT_SUMMARY.equals(fMemento.getString(SHOW_CONTENT)));
		
		showTestDetailsAction = new Action("Mutation details", IAction.AS_RADIO_BUTTON) {
			@Override
			public void run() {
				fMemento.putString(SHOW_CONTENT, CONTENT_DETAILS);
				// Passing true opens the JUnit view if it is closed, so choosing details always
				// has a selection source.
				TreeViewer junit = getJUnitTreeViewer(true);
				if (junit != null)
					showDetails((IStructuredSelection)junit.getSelection());
			}
		};
		showTestDetailsAction.setToolTipText("Enables mutation details for currently selected test");
		showTestDetailsAction.setChecked(CONTENT_DETAILS.equals(fMemento.getString(SHOW_CONTENT)));
		
		showOperatorsAction = new Action("Operators summary", IAction.AS_RADIO_BUTTON) {
			@Override
			public void run() {
				fMemento.putString(SHOW_CONTENT, CONTENT_OPERATORS);
				showOperators();
			}
		};
		showOperatorsAction.setToolTipText("Switch to operators details");
		showOperatorsAction.setChecked(CONTENT_OPERATORS.equals(fMemento.getString(SHOW_CONTENT)));
		
		filterDeadMutantsAction = new Action("Failures only", IAction.AS_CHECK_BOX) {
			@Override
			public void run() {
				// The check box's new state is stored before updateFilters reads it back.
				fMemento.putString(FILTER_DEAD, Boolean.toString(filterDeadMutantsAction.isChecked()));
				updateFilters();
			}
		};
		filterDeadMutantsAction.setToolTipText("Filters out killer tests, leaving suspected ones.");
		filterDeadMutantsAction.setChecked(Boolean.valueOf(fMemento.getString(FILTER_DEAD)));
	}

	protected void hookMenuActions() {
		IMenuManager mgr = getViewSite().getActionBars().getMenuManager();
		mgr.add(showSummaryAction);
		mgr.add(showTestDetailsAction);
		mgr.add(showOperatorsAction);
		mgr.add(new Separator());
		mgr.add(filterDeadMutantsAction);
	}

	/**
	 * The input becomes the selected elements, or null when the selection is empty. The
	 * description then sums counts over selected test cases that have adapters; tests with 3 of
	 * which 1 alive and 5 of which 0 alive give "1 out of total 8 responses are alive". Selecting
	 * only suites therefore reads 0 of 0.
	 */
	protected void showDetails(IStructuredSelection selection) {
		if (!CONTENT_DETAILS.equals(fMemento.getString(SHOW_CONTENT)))
			return;
		if (selection.isEmpty())
			fViewer.setInput(null);
		else
			fViewer.setInput(selection.toArray());
		
		MutationSession session = Activator.getMutationModel().getMutationSession();
		
		if (session != null) {
			Object[] elements = selection.toArray();
			int count = 0;
			int alive = 0;
			for (int i = 0; i < elements.length; i++) {
				if (elements[i] instanceof TestCaseElement) {
					TestCaseElement tce = (TestCaseElement) elements[i];
					TestCaseAdapter adapter = session.getTestCaseAdapter(tce.getTestClassName(), tce.getTestMethodName());
					if (adapter != null) {
						count += adapter.getMutationsCount();
						alive += adapter.getMutationsAlive();
					}
				}
			}		
			setContentDescription(alive + " out of total " + count + " responses are alive");
		} else {
			setContentDescription("");
		}
	}

	protected void updateContents() {
		// Passes false here so a run event never opens the JUnit view; if that view is closed, the
		// details view is left unchanged.
		if (CONTENT_DETAILS.equals(fMemento.getString(SHOW_CONTENT))) {
			TreeViewer viewer = getJUnitTreeViewer(false);
			if (viewer != null)
				showDetails((IStructuredSelection)viewer.getSelection());
		} else if (CONTENT_OPERATORS.equals(fMemento.getString(SHOW_CONTENT))) {
			showOperators();
		} else {
			showSummary();
		}
	}

	protected void showOperators() {
		if (!CONTENT_OPERATORS.equals(fMemento.getString(SHOW_CONTENT)))
			return;
		MutationSession session = Activator.getMutationModel().getMutationSession();
		// With no session the tree is cleared and the description is blanked.
		if (session != null) {
			MutationOperator[] operators = session.getOperators();

			fViewer.setInput(operators);
			setContentDescription("Total " + operators.length + " operators used");
		} else {
			fViewer.setInput(null);
			setContentDescription("");
		}
	}

	protected void showSummary() {
		if (!CONTENT_SUMMARY.equals(fMemento.getString(SHOW_CONTENT)))
			return;
		// The whole model is the input even when no session exists; only the description depends
		// on the session.
		fViewer.setInput(Activator.getMutationModel());
		MutationSession session = Activator.getMutationModel().getMutationSession();
		if (session != null) {
			int count = session.getMutationsCount();
			int alive = session.getMutationsAlive();
			setContentDescription(alive + " out of total " + count + " responses are alive");
		} else {
			setContentDescription("");
		}
	}

	/**
	 * The type checks run in order, and later matches overwrite earlier names. A MutationResult is
	 * replaced by its parent MutationElement, which alone supplies a line; otherwise the line
	 * stays 0. Nothing opens when no class name was found.
	 */
	protected void openSelection(Object object) {
		String className = null;
		String methodName = null;
		int line = 0;
		
		if (object instanceof ITestSuiteElement) {
			ITestSuiteElement element = (ITestSuiteElement) object;
			className = element.getSuiteTypeName();
		}
		if (object instanceof ITestCaseElement) {
			ITestCaseElement element = (ITestCaseElement) object;
			className = element.getTestClassName();
			methodName = element.getTestMethodName();
		}
		
		if (object instanceof TestCaseAdapter) {
			TestCaseAdapter element = (TestCaseAdapter) object;
			className = element.getClassName();
			methodName = element.getMethodName();
		}
		if (object instanceof MutationResult) {
			object = ((MutationResult) object).getParent();
		}
		if (object instanceof MutationElement) {
			MutationElement result = (MutationElement) object;
			line = result.getLine();
			className = result.getClassName();
			methodName = result.getMethodName();
		}
		if (className == null) return;

		// The action runs only when it reports itself enabled.
		Action action = new OpenTestAction(this, className, methodName, line);
		if (action.isEnabled())
			action.run();
	}
	
	/**
	 * With force false this returns null if the JUnit view is closed; with force true it opens the
	 * view, logging the error and returning null if that fails. The tree comes from two private
	 * fields read one after the other, and any failed lookup yields null.
	 */
	protected TreeViewer getJUnitTreeViewer(boolean force) {
		IViewPart view = getSite().getPage().findView("org.eclipse.jdt.junit.ResultView");
		if (view == null && !force)
			return null;
		
		if (view == null) {
			try {
				view = getSite().getPage().showView("org.eclipse.jdt.junit.ResultView");
			} catch (PartInitException e) {
				Activator.log(e);
				return null;
			}
		} 
		
		// The cast assumes the part registered under that id is a TestRunnerViewPart.
		TestRunnerViewPart junitView = (TestRunnerViewPart) view;
		TestViewer viewer = (TestViewer) getField(junitView, "fTestViewer");
		if (viewer == null) 
			return null;
		return (TreeViewer) getField(viewer, "fTreeViewer");
	}
	
	private static Object getField(Object object, String name) {
		try {
			// getDeclaredField searches only the runtime class itself, not its superclasses, so a
			// field declared in a parent class is not found.
			Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(object);
		} catch (SecurityException e) {
			Activator.log(e);
		} catch (NoSuchFieldException e) {
			Activator.log(e);
		} catch (IllegalArgumentException e) {
			Activator.log(e);
		} catch (IllegalAccessException e) {
			Activator.log(e);
		}
		return null;
	}

	@Override
	public void dispose() {
		// The selection listener is removed only if the JUnit view is still open, since false
		// avoids reopening it during disposal.
		super.dispose();
		writeSettings();
		TreeViewer junitViewer = getJUnitTreeViewer(false);
		if (junitViewer != null)
			junitViewer.removeSelectionChangedListener(junitViewListener);
		JUnitCore.removeTestRunListener(testRunListener);
	}

	@Override
	public void setFocus() {
		// The listener is attached when this view gains focus, opening the JUnit view if needed,
		// so details track that view only after this view has been focused once.
		TreeViewer junitViewer = getJUnitTreeViewer(true);
		if (junitViewer != null)
			junitViewer.addSelectionChangedListener(junitViewListener);
	}
	
	/**
	 * Shows the message in this view's status line.
	 */
	public void registerInfoMessage(String message) {
		getViewSite().getActionBars().getStatusLineManager().setMessage(message);
	}
	
	protected void readSettings() {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		// The defaults are summary mode and the filter off, and both keys are then copied into the
		// memento.
		prefs.setDefault(SHOW_CONTENT, CONTENT_SUMMARY);
		prefs.setDefault(FILTER_DEAD, Boolean.FALSE.toString());
		fMemento.putString(SHOW_CONTENT, prefs.getString(SHOW_CONTENT));
		fMemento.putString(FILTER_DEAD, prefs.getString(FILTER_DEAD));
	}
	
	protected void writeSettings() {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		// Copies both memento keys back into plugin preferences so the next init restores them.
		prefs.setValue(SHOW_CONTENT, fMemento.getString(SHOW_CONTENT));
		prefs.setValue(FILTER_DEAD, fMemento.getString(FILTER_DEAD));
	}
}
