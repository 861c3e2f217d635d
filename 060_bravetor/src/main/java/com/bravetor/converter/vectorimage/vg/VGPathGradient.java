/*
 * Path painted with a VGStyle gradient. print first sends the path to the generator's
 * print(VGPath), then calls the animated or plain gradient method depending on whether the
 * animation list is empty.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * A path filled with a linear gradient.
 */
public class VGPathGradient extends VGPath {

	private final VGStyle style;

	public VGPathGradient(String name, String pathData, boolean evenOdd, VGStyle style) {
		super(name, pathData, evenOdd);
		this.style = style;
	}

	public VGStyle getStyle() {
		return this.style;
	}

	@Override
	public void print(AbstractGenerator generator) throws Exception {
		super.print(generator);
		if (isAnimated()) {
			generator.printVGPathGradientAnimated(this);
		} else {
			generator.printVGPathGradientNotAnimated(this);
		}
	}
}
