/*
 * Shows the account editor, creating it lazily with the main frame as its component and storing it
 * in MainFrame's shared field so one editor is reused.
 */
package org.branovio._0._1._3._0;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Optional;
import java.util.function.Consumer;

import javax.swing.AbstractAction;

final class OpenRelativeFrameAction extends AbstractAction {

    OpenRelativeFrameAction(String title) {
        super(title);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!org.branovio._0._1.MainFrame.accountEditor.isPresent()) {
            org.branovio._0._1.MainFrame.accountEditor = Optional.of(new org.branovio._0._1._0.AccountEditorPanel((Component) org.branovio._0._1.MainFrame.getInstance().orElse(null)));
        }
        org.branovio._0._1.MainFrame.accountEditor.ifPresent((Consumer<org.branovio._0._1._0.AccountEditorPanel>) OpenRelativeFrameAction::showRelativeTo);
    }

    private static void showRelativeTo(org.branovio._0._1._0.AccountEditorPanel frame) {
        // Re-centred on every show because the main frame may have moved. If no main frame exists,
        // null is passed as the reference component.
        frame.setLocationRelativeTo((Component) org.branovio._0._1.MainFrame.getInstance().orElse(null));
        frame.setVisible(true);
    }
}
