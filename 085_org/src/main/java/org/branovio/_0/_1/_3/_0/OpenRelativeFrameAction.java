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
        if (!org.branovio._0._1._9._0f_2.isPresent()) {
            org.branovio._0._1._9._0f_2 = Optional.of(new org.branovio._0._1._0._0d((Component) org.branovio._0._1._9._2_3().orElse(null)));
        }
        org.branovio._0._1._9._0f_2.ifPresent((Consumer<org.branovio._0._1._0._0d>) OpenRelativeFrameAction::showRelativeTo);
    }

    private static void showRelativeTo(org.branovio._0._1._0._0d frame) {
        frame.setLocationRelativeTo((Component) org.branovio._0._1._9._2_3().orElse(null));
        frame.setVisible(true);
    }
}
