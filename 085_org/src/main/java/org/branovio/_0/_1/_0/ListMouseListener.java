/*
 * When the mouse is released, copies the list's selection into the panel and asks the panel to
 * update for it; a release during editing does nothing.
 */
package org.branovio._0._1._0;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Optional;

class ListMouseListener extends MouseAdapter {

	ListMouseListener(final AccountEditorPanel outer) {
		this.outer = outer;
	}

	@Override
	public void mouseReleased(final MouseEvent mouseEvent) {

		// When _0j_3 is set, the stored selection is reapplied without reading the list or
		// checking editing.
		if (!AccountEditorPanel._0j_3) {
			if (this.outer.editing) {
				return;
			}
			// ofNullable gives an empty Optional when no item is selected.
			this.outer.selectedAccount = Optional.ofNullable(this.outer.accountList.getSelectedValue());
		}
		this.outer.updateSelection(this.outer.selectedAccount);
	}

	final AccountEditorPanel outer;
}
