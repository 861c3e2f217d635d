package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JFrame;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * The main window's frame, its background coloured by the theme; closing it ends the client.
 */
public class ThemedFrame extends JFrame {

    public ThemedFrame(Optional<ColorGroup> background) {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        ThemedWidget.bind(getContentPane(), background);
    }
}
