/*
 * Draws the separator at half opacity by painting the standard separator through a copied graphics
 * context that blends with alpha 0.5.
 */
package org.branovio._0._1._0;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JSeparator;

class FadedSeparator extends JSeparator {

	FadedSeparator(final AccountEditorPanel outer) {
		this.outer = outer;
	}

	@Override
	protected void paintComponent(final Graphics g) {
		// The copy keeps the composite change from reaching other painting, and disposing it
		// afterwards frees the copy.
		final Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5F));
		super.paintComponent(g2);
		g2.dispose();
	}

	final AccountEditorPanel outer;
}
