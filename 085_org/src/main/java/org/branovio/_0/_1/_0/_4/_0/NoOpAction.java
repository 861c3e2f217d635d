/*
 * A Swing action that carries a display name and its ProfileEditorPanel owner; its actionPerformed
 * does nothing, so triggering it changes no state.
 */
package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class NoOpAction extends AbstractAction {
    final ProfileEditorPanel owner;

    NoOpAction(ProfileEditorPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {

    }
}
