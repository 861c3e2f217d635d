package com.evnorex.personal.view.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that a choice offers: its name shows on the option, and choosing it runs the task.
 */
public class ActionLauncher extends AbstractAction {
    private final Runnable task;

    public ActionLauncher(String name, Runnable task) {
        super(name);
        this.task = task;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        task.run();
    }
}
