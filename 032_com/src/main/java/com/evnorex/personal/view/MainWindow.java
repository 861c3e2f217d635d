package com.evnorex.personal.view;

import java.awt.Font;
import java.awt.Frame;

import javax.swing.JFrame;

import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.settings.Settings;

/**
 * The program's main window. The window and its data store are one per program, so the owner
 * frame and the model are reached statically (also while no window is open).
 */
public class MainWindow extends JFrame {
    private static MainWindow current;
    private static DataManager model = new DataManager(null);

    public MainWindow() {
        current = this;
        model = new DataManager(this);
        applySettings();
    }

    /** The open main window, or null before it opens. */
    public static Frame getOwnerFrame() {
        return current;
    }

    public static DataManager getModel() {
        return model;
    }

    /** Re-reads the settings file and shows the window in its font and colours. */
    public void applySettings() {
        Settings settings = new Settings(model.getSettingsPath());
        getContentPane().setFont(new Font(settings.fontName, Font.PLAIN, 12));
        getContentPane().setForeground(settings.firstColor);
        getContentPane().setBackground(settings.secondColor);
        repaint();
    }
}
