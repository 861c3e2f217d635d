/*
 * Swing action that shows one shared ScriptPopup. It creates the popup on first use and keeps it
 * in MainFrame.scriptPopup, so later firings reuse the same window. Each showing selects the title
 * key on the local card and refreshes the buttons, then starts a thread that switches cards
 * depending on whether any local script entries exist.
 */
package org.branovio._0._1._3._0._0;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Optional;
import java.util.function.Consumer;

import javax.swing.AbstractAction;

import org.branovio._0._1.MainFrame;

class OpenAction extends AbstractAction {
    OpenAction(SideWindow owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {

        // Creates the popup only once; its parent is the MainFrame instance, or null when there is
        // none.
        if (!MainFrame.scriptPopup.isPresent()) {

            MainFrame.scriptPopup = Optional.of(new org.branovio._0._1._0._0.ScriptPopup((Component) MainFrame.getInstance().orElse(null)));

        }
        MainFrame.scriptPopup.ifPresent((Consumer<org.branovio._0._1._0._0.ScriptPopup>) OpenAction::show);

    }

    /**
     * setVisible runs only when the window is hidden, so firing again on a shown popup only
     * re-selects and refreshes it.
     */
    private static void show(org.branovio._0._1._0._0.ScriptPopup window) {
        window.showLocalCard();
        window.setSelectedKey(title);
        window.updateButtons();

        // The card check runs on its own thread, so it may finish before or after the window
        // becomes visible.
        new Thread(() -> closeIfEmpty(window)).start();

        if (!window.isVisible()) {
            window.setVisible(true);
        }
    }

    /**
     * Shows the loading card when getLocalScripts(true) has no entries and the premium scripts
     * otherwise; it never hides the window.
     */
    private static void closeIfEmpty(org.branovio._0._1._0._0.ScriptPopup window) {
        if (window.getLocalScripts(true).getAllEntries().isEmpty()) {
            window.showLoadingCard();
        } else {
            window.showPremiumScripts();
        }
    }

    final SideWindow owner;

    private static final String title;

    static {
        final char[] chars = "".toCharArray();
        int pos = 0;
        do {
            final int key;
            // Same five-key rotation with its own keys: pos 4 falls to the default, so key 70.
            switch (pos % 5) {
                case 0: {
                    key = 111;
                    break;
                }
                case 1: {
                    key = 117;
                    break;
                }
                case 2: {
                    key = 22;
                    break;
                }
                case 3: {
                    key = 29;
                    break;
                }
                default: {
                    key = 70;
                    break;
                }
            }
            chars[pos] = (char) (chars[pos] ^ key);
            ++pos;
        } while (pos < chars.length);
        title = (new String(chars)).intern();
    }
}
