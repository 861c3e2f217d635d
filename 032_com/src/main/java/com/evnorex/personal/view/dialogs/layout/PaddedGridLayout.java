package com.evnorex.personal.view.dialogs.layout;

import java.awt.GridLayout;

/**
 * Lays components out in one column (or one row) of equal cells with a gap between them.
 */
public class PaddedGridLayout extends GridLayout {
    private static final int PADDING = 5;

    public PaddedGridLayout() {
        this(PADDING, false, true);
    }

    /**
     * @param gap        pixels between cells
     * @param horizontal one row instead of one column
     * @param padded     adds the standard padding to the gap
     */
    public PaddedGridLayout(int gap, boolean horizontal, boolean padded) {
        super(horizontal ? 1 : 0, horizontal ? 0 : 1, gap + (padded ? PADDING : 0), gap + (padded ? PADDING : 0));
    }
}
