/*
 * Path filled with one color and an opacity. print first calls VGPath.print, which sends the path
 * to the generator's print(VGPath), then calls the animated or plain color method depending on
 * whether any animation was added. In the test, red at opacity 0.5 becomes ARGB 0x80FF0000.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * A path filled with one color.
 */
public class VGPathColor extends VGPath {

	private final VGColor color;
	private final float opacity;

	public VGPathColor(String name, String pathData, boolean evenOdd, VGColor color, float opacity) {
		super(name, pathData, evenOdd);
		this.color = color;
		this.opacity = opacity;
	}

	public VGColor getColor() {
		return this.color;
	}

	public float getOpacity() {
		return this.opacity;
	}

	@Override
	public void print(AbstractGenerator generator) throws Exception {
		super.print(generator);
		if (isAnimated()) {
			generator.printVGPathColorAnimated(this);
		} else {
			generator.printVGPathColorNotAnimated(this);
		}
	}
}
