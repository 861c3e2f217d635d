package com.evnorex.personal.view.frames;

import javax.swing.JFrame;
import javax.swing.JWindow;

/** A frame whose caption is drawn in a window of its own above it. */
public class TitleBarFrame extends JFrame {
    private final JWindow captionFrame = new JWindow(this);

    public JWindow getCaptionFrame() {
        return captionFrame;
    }
}
