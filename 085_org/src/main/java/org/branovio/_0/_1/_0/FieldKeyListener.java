package org.branovio._0._1._0;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.function.Supplier;

/**
 * Moves the focus of the account form as its other fields' listeners do: Enter to the next
 * component, Shift+Enter to the previous one (if there is one).
 */
class FieldKeyListener extends KeyAdapter {
    private final Supplier<Component> previous;
    private final Supplier<Component> next;

    FieldKeyListener(Supplier<Component> previous, Supplier<Component> next) {
        this.previous = previous;
        this.next = next;
    }

    @Override
    public void keyPressed(final KeyEvent e) {
        if (e.getKeyChar() != KeyEvent.VK_ENTER) {
            return;
        }
        Component target = e.getModifiersEx() == KeyEvent.SHIFT_DOWN_MASK ? previous.get() : next.get();
        if (target != null) {
            target.requestFocus();
        }
    }
}
