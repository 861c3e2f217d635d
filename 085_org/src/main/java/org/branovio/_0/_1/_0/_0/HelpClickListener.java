package org.branovio._0._1._0._0;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the help page when the script selector's help panel is clicked.
 */
class HelpClickListener extends MouseAdapter {
    /** The help page's address, lost with the client's hidden strings. */
    private static final String ADDRESS = "";

    final ScriptPopup owner;

    HelpClickListener(ScriptPopup owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        org.branovio.core._8.WebLinks.browse(ADDRESS);
    }
}
