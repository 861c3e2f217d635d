/*
 * Paints one fixed image stretched over the component's area, and before each paint recolors that
 * same image in place with the theme's colour; the image must be a BufferedImage for the tint cast
 * to succeed.
 */
package org.branovio._0._2._1;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Optional;

import org.branovio._0._2._3.BackgroundPainter;

/**
* Recolors the image with the current theme's color, if any, and draws it.
*/
public class TintedImageDrawer implements BackgroundPainter<Component>{
	
	private final Image image;
	
	private Optional<org.branovio._0._2._0._0._1.ColorGroup> theme;

	public TintedImageDrawer(Optional<org.branovio._0._2._0._0._1.ColorGroup> theme, Image image) {
		this.theme = theme;
		this.image = image;
	}

	@Override
	public void paintBackground(Graphics2D g, Component comp, int width, int height) {		
		// An empty theme, or a theme without a colour, skips tinting and the image is drawn
		// unchanged.
		theme.flatMap(org.branovio._0._2._0._0._1.ColorGroup::getColor).ifPresent(this::tint);
		
		g.drawImage(image, 0, 0, width, height, null);
	}
	
	private void tint(Color color) {
		org.branovio._0._2._0._0._1.ColorBinding.tint((BufferedImage)image, color);
	}
	
}
