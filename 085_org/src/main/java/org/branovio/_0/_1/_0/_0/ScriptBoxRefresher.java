package org.branovio._0._1._0._0;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Refreshes the script selector's account drop-down when the selector is shown, as the accounts may have changed.
 */
class ScriptBoxRefresher extends ComponentAdapter {
    final ScriptPopup owner;

    ScriptBoxRefresher(ScriptPopup owner) {
        this.owner = owner;
    }

    @Override
    public void componentShown(ComponentEvent event) {
        ScriptPopup.refreshScriptBox();
    }
}
