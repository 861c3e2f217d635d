package org.branovio.api.wrappers.widgets;

/**
 * One component of a game interface, read through the game's hooks (not rebuilt).
 */
public interface WidgetChild {
    int getID();

    String getText();

    /** The component's menu actions. */
    String[] getActions();

    WidgetChild getChild(int index);

    /** The component's bounds on the canvas. */
    java.awt.Rectangle getRectangle();

    int getActionType();

    boolean isVisible();

    /** Clicks the component. */
    boolean interact();

    /** Picks the given action of the component's menu. */
    boolean interact(String action);

    /** The game's object behind the component. */
    Object getReference();

    void updateReference(Object reference);
}
