package CalreVio;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * An auxiliary class used to ensure that a given component receives the initial
 * keyboard focus when its parent window is displayed.
 */
class FocusSetter extends WindowAdapter {

	/**
	 * The component we'll be making sure gets the initial focus.
	 */
	Component initComp;

	/**
	 * Create the focus setter.
	 */
	FocusSetter(Component initComp) {
		this.initComp = initComp;
	}

	/**
	 * Listen for windowOpened events so we can request focus to the specified
	 * component when the window is shown.
	 */
	@Override
	public void windowOpened(WindowEvent e) {
		initComp.requestFocus();
		// Be sure to remove this listener when we're done.
		e.getWindow().removeWindowListener(this);
	}
}
