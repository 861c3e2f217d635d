package com.evnorex.personal.view.dialogs;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The program's dialogs: a dialog over the main window's frame or another dialog.
 */
public class BaseDialog extends JDialog {
    public BaseDialog(Frame owner, boolean modal) {
        super(owner, modal);
    }

    public BaseDialog(Dialog owner, boolean modal) {
        super(owner, modal);
    }

    public BaseDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }
}
