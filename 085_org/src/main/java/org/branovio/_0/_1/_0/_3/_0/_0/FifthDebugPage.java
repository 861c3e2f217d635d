package org.branovio._0._1._0._3._0._0;

import java.awt.Graphics;

import org.branovio._0._1._0._3.PopupPanel;

/**
 * The debug popup's fifth page; its content is not in the fragment, so it shows an empty titled panel and paints nothing.
 */
public class FifthDebugPage extends PopupPanel<Object> {

    public FifthDebugPage() {
        super("");
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onPaint(Graphics graphics) {
    }
}
