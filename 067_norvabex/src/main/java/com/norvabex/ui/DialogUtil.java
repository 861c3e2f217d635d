package com.norvabex.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Layout helpers for dialogs built on GridLayout.
 */
public final class DialogUtil {

	/**
	 * A composite without margins with a grid of the given columns, laid out in its parent by a
	 * GridData of the given style.
	 */
	public static Composite createComposite(Composite parent, int columns, int gridDataStyle, boolean equalWidth) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(columns, equalWidth);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(gridDataStyle));
		return composite;
	}

	/**
	 * An empty row in a grid composite: an empty label spanning all its columns, grabbing the width
	 * if fill is set.
	 */
	public static Label insertSpace(Composite parent, boolean fill) {
		Label space = new Label(parent, SWT.NONE);
		GridData data = new GridData(fill ? SWT.FILL : SWT.BEGINNING, SWT.CENTER, fill, false);
		data.horizontalSpan = ((GridLayout) parent.getLayout()).numColumns;
		data.heightHint = 4;
		space.setLayoutData(data);
		return space;
	}

	/** Tab traversal in the parent skips the control. */
	public static void removeControlFromTabOrder(Control control, Composite parent) {
		List<Control> tabList = new ArrayList<Control>(Arrays.asList(parent.getTabList()));
		tabList.remove(control);
		parent.setTabList(tabList.toArray(new Control[tabList.size()]));
	}

	private DialogUtil() {
	}
}
