/*
 * Opens the extra window from a menu action, creating it on first use and keeping it in
 * MainFrame's shared static field so later actions show the same window again.
 */
package org.branovio._0._1._3._0;

import java.awt.event.ActionEvent;
import java.util.Optional;
import java.util.function.Consumer;

import javax.swing.AbstractAction;

final class OpenFrameAction extends AbstractAction {

    OpenFrameAction(String title) {
        super(title);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The check comes before creation, so repeated actions never build a second window.
        if (!org.branovio._0._1.MainFrame.extraWindow.isPresent()) {
            org.branovio._0._1.MainFrame.extraWindow = Optional.of(new org.branovio._0._1._0.ExtraWindow());
        }
        org.branovio._0._1.MainFrame.extraWindow.ifPresent((Consumer<org.branovio._0._1._0.ExtraWindow>) OpenFrameAction::showFrame);
    }

    private static void showFrame(org.branovio._0._1._0.ExtraWindow frame) {
        frame.setVisible(true);
    }
}
