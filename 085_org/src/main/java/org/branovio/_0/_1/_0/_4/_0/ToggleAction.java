/*
 * Switches a ProfileEditorPanel between two modes based on the box reached through accessBoxC.
 * When the box is ticked, profile fields are disabled and entry fields enabled, and when it is
 * unticked the reverse holds. The box's disabled icon is then set to the ticked or unticked
 * profile icon matching its state, but only when ClientStyle supplies that icon.
 */
package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleAction extends AbstractAction {
    final ProfileEditorPanel owner;

    ToggleAction(ProfileEditorPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        if (ProfileEditorPanel.accessBoxC(owner).isSelected()) {
            owner.setProfileFieldsEnabled(false);
            owner.setEntryFieldsEnabled(true);
        } else {
            owner.setProfileFieldsEnabled(true);
            owner.setEntryFieldsEnabled(false);
        }

        if (ProfileEditorPanel.accessBoxC(owner).isSelected()) {
            org.branovio._0._1.ClientStyle.PROFILE_BOX_TICKED.getIcon().ifPresent(ProfileEditorPanel.accessBoxC(owner)::setDisabledIcon);
        } else {
            org.branovio._0._1.ClientStyle.PROFILE_BOX_UNTICKED.getIcon().ifPresent(ProfileEditorPanel.accessBoxC(owner)::setDisabledIcon);
        }
    }
}
