package CalreVio;

import java.awt.Component;
import java.awt.Window;

// This class ensures that a given component always receives the initial keyboard focus when displayed
public class InitialFocusSetter {

    // Set the initial focus to the specified component
    public static void setInitialFocus(Window window, Component initialFocusComponent) {
        // Add an auxiliary window listener to set initial focus
        window.addWindowListener(new FocusSetter(initialFocusComponent));
    }
}
