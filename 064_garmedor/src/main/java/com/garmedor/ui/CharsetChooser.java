package com.garmedor.ui;

import java.nio.charset.Charset;
import java.util.Locale;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Chooses how text is decoded: the first entry detects it from the selected locale, the others
 * name a charset.
 */
public class CharsetChooser extends Composite {
	private static final String AUTOMATIC = "Automatic"; //$NON-NLS-1$

	private final Combo combo;
	private Locale locale = Locale.getDefault();

	public CharsetChooser(Composite parent, int comboStyle, boolean showDefault, boolean open, IPreferenceStore prefs) {
		super(parent, 0);
		setLayout(new FillLayout());
		combo = new Combo(this, comboStyle);
		combo.add(AUTOMATIC);
		for (String name : Charset.availableCharsets().keySet()) {
			combo.add(name);
		}
		combo.select(0);
		combo.setVisibleItemCount(12);
	}

	public boolean isCharsetSelected() {
		return combo.getSelectionIndex() > 0;
	}

	/**
	 * The selected charset; in automatic mode the default charset if orDefault is set, else null.
	 */
	public String getSelectedCharset(boolean orDefault) {
		if (isCharsetSelected()) {
			return combo.getItem(combo.getSelectionIndex());
		}
		return orDefault ? Charset.defaultCharset().name() : null;
	}

	public void setSelectedCharset(String charset) {
		int index = combo.indexOf(charset);
		combo.select(index > 0 ? index : 0);
	}

	/** The locale text is detected for in automatic mode; null when a charset is selected. */
	public Locale getSelectedLocale() {
		return isCharsetSelected() ? null : locale;
	}

	public void setSelectedLocale(Locale locale) {
		this.locale = locale;
		combo.select(0);
	}
}
