/*
 * Writes an animated gradient path. An inner RawPathGradient writes the kind, the fill rule and
 * the offsets of the path data and the gradient, using PATH_GRADIENT_ANIMATE, and the handler base
 * then appends the animation list.
 */
package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.vg.VGPathGradient;

import java.io.IOException;

/**
 * An animated gradient path: written as a gradient path, then its animations.
 */
public class RawPathGradientAnimate extends RawAnimationHandler {

	private final RawPathGradient path;

	public RawPathGradientAnimate(VGPathGradient path, RawPathData pathData, RawGradient gradient,
			RawGenerator generator) {
		// The inner block is private and built here, so it only supplies its field writer.
		this.path = new RawPathGradient(path, pathData, gradient, generator);
	}

	@Override
	protected void write(LittleEndianDataOutputStream out) throws IOException {
		// The byte layout matches a plain gradient path; only the kind differs.
		this.path.writeFields(out, PATH_GRADIENT_ANIMATE);
		writeAnimations(out);
	}
}
