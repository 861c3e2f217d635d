package com.bravetor.converter.vectorimage.vg;

/**
 * The paint of a gradient path: its gradient, with the path's opacity applied to its colors.
 */
public class VGStyle {

	private final VGGradient gradient;

	public VGStyle(VGGradient gradient) {
		this.gradient = gradient;
	}

	public VGGradient getGradient() {
		return this.gradient;
	}
}
