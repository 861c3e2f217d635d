/*
 * Separator that paints itself at half opacity by drawing through a copy of the graphics context
 * that has a 0.5 source-over alpha composite; the copy is disposed, so the caller's context keeps
 * its original composite.
 */
package org.branovio._0._1._0;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JSeparator;

class TranslucentSeparator extends JSeparator {

    final AccountEditorPanel owner;

    TranslucentSeparator(final AccountEditorPanel owner){
        this.owner = owner;
    }

    protected void paintComponent(Graphics g) {

        final Graphics2D g2d = (Graphics2D) g.create();

        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));

        super.paintComponent(g2d);

        g2d.dispose();

    }

}
