package com.garmedor.ui;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Chooses the line delimiter text is saved with; the first entry keeps the file's own.
 */
public class DelimiterChooser extends Composite {
	private static final String[] LABELS = {"Unchanged", "Unix (LF)", "Windows (CR LF)", "Classic Mac (CR)"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final String[] DELIMITERS = {null, "\n", "\r\n", "\r"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private final Combo combo;

	public DelimiterChooser(Composite parent, int comboStyle, boolean showDefault, boolean open, IPreferenceStore prefs) {
		super(parent, 0);
		setLayout(new FillLayout());
		combo = new Combo(this, comboStyle);
		combo.setItems(LABELS);
		combo.select(0);
	}

	/** The chosen delimiter, or null to keep the file's own. */
	public String getSelectedLineDelimiter() {
		return DELIMITERS[Math.max(combo.getSelectionIndex(), 0)];
	}

	public void setSelectedDelimiter(String delimiter) {
		combo.select(0);
		for (int i = 1; i < DELIMITERS.length; i++) {
			if (DELIMITERS[i].equals(delimiter)) {
				combo.select(i);
			}
		}
	}
}
