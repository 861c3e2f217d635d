/*
 * Holds the client window's geometry as public static fields, derived from four bar heights and a
 * fixed 765 by 503 content area. Each bounds rectangle is computed from the heights and from
 * rectangles declared earlier, so the declaration order matters. recalculate repeats the same
 * formulas after a height has changed. Other classes read these rectangles and move some of them
 * directly.
 */
package org.branovio._0._1;

import java.awt.Dimension;
import java.awt.Rectangle;

public class Layout implements ClientStyle {

    public static int bottomBarHeight = 40;
    public static int middleBarHeight = 40;
    public static int topBarHeight = 25;
    public static int footerHeight = 40;
    /**
     * With the defaults this is 40 + 40 + 25 + 40 = 145, which makes windowHeight 648.
     */
    public static int barHeightSum = bottomBarHeight + middleBarHeight + topBarHeight + footerHeight;

    public static int windowHeight = 503 + barHeightSum;
    public static Dimension defaultSize = new Dimension(765, 503);
    public static Dimension windowSize = new Dimension(765, windowHeight);

    public static Rectangle topBarBounds = new Rectangle(0, 0, 765, topBarHeight);
    /**
     * Anchored to the window's bottom edge: y = 648 - 40 = 608 with the defaults.
     */
    public static Rectangle bottomBarBounds = new Rectangle(0, windowHeight - bottomBarHeight, 765, bottomBarHeight);

    /**
     * Starts directly below the top bar, at y = 25 by default.
     */
    public static Rectangle middleBarBounds = new Rectangle(0, topBarBounds.y + topBarBounds.height, 765, middleBarHeight);
    public static Rectangle rightBarBounds = new Rectangle(208, topBarBounds.y + topBarBounds.height, 765, middleBarHeight);
    /**
     * Starts with zero width; its height is 648 - 25 - 40 + 1 = 584 by default.
     */
    public static Rectangle leftPanelBounds = new Rectangle(0, middleBarBounds.y, 0, windowHeight - topBarBounds.height - middleBarBounds.height + 1);
    /**
     * Same origin as leftPanelBounds, but 208 wide to match rightBarBounds' x. Its height
     * subtracts the bottom bar instead of the middle bar, which also gives 584 with the defaults.
     */
    public static Rectangle leftBarBounds = new Rectangle(0, middleBarBounds.y, 208, windowHeight - topBarBounds.height - bottomBarBounds.height + 1);

    /**
     * Placed below the middle bar: y = 25 + 40 = 65 by default.
     */
    public static Rectangle footerBounds = new Rectangle(0, middleBarBounds.y + middleBarBounds.height, 765, footerHeight);
    /**
     * Eighty percent of the footer height, truncated: 32 with the default 40.
     */
    public static Dimension tabSize = new Dimension(85,(int)(0.8*footerHeight));

    /** The menu bar's height in the compact window. */
    public static int compactMenuBarHeight = topBarHeight;
    /** The top bar slid in to its icon, and slid out to its whole width with the menu's buttons. */
    public static Rectangle topBarSlidInBounds = new Rectangle(0, 0, 60, topBarHeight);
    /**
     * A copy of topBarBounds taken at class initialisation; recalculate updates neither this nor
     * the two fields above.
     */
    public static Rectangle topBarSlidOutBounds = new Rectangle(topBarBounds);

    /**
     * Must be called after any bar height changes, because the derived fields hold values computed
     * once. It replaces each rectangle with a new object, so references held elsewhere keep the
     * old bounds.
     */
    public static void recalculate() {
        barHeightSum = bottomBarHeight + middleBarHeight + topBarHeight + footerHeight;
        windowHeight = 503 + barHeightSum;
        defaultSize = new Dimension(765, 503);
        windowSize = new Dimension(765, windowHeight);
        topBarBounds = new Rectangle(0, 0, 765, topBarHeight);
        bottomBarBounds = new Rectangle(0, windowHeight - bottomBarHeight, 765, bottomBarHeight);
        middleBarBounds = new Rectangle(0, topBarBounds.y + topBarBounds.height, 765, middleBarHeight);
        rightBarBounds = new Rectangle(208, topBarBounds.y + topBarBounds.height, 765, middleBarHeight);
        leftPanelBounds = new Rectangle(0, middleBarBounds.y, 0, windowHeight - topBarBounds.height - middleBarBounds.height + 1);
        leftBarBounds = new Rectangle(0, middleBarBounds.y, 208, windowHeight - topBarBounds.height - bottomBarBounds.height + 1);
        footerBounds = new Rectangle(0, middleBarBounds.y + middleBarBounds.height, 765, footerHeight);
        tabSize = new Dimension(85,(int)(0.8*footerHeight));
    }
}
