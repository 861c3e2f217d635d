package com.evnorex.personal.markup;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.SystemColor;

/**
 * What a markup label does when clicked, and the colours and cursor that such labels share.
 */
interface ClickHandler {
    Color panelBackground = SystemColor.window;
    Color tagBackground = SystemColor.info;
    Cursor linkCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

    void openLink(String target);
}
