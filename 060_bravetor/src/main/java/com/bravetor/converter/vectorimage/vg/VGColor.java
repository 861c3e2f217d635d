package com.bravetor.converter.vectorimage.vg;

import java.awt.Color;

/**
 * A color of the image.
 */
public class VGColor {

	private final Color color;

	public VGColor(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return this.color;
	}
}
