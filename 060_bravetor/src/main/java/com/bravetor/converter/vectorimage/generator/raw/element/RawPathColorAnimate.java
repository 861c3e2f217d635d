/*
 * Writes an animated color path in one block. An inner RawPathColor writes the shared fields under
 * the animated kind, then the handler base writes its animations.
 */
package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.vg.VGPathColor;

import java.io.IOException;

/**
 * An animated color path: written as a color path, then its animations.
 */
public class RawPathColorAnimate extends RawAnimationHandler {

	private final RawPathColor path;

	public RawPathColorAnimate(VGPathColor path, RawPathData pathData, RawGenerator generator) {
		this.path = new RawPathColor(path, pathData, generator);
	}

	@Override
	protected void write(LittleEndianDataOutputStream out) throws IOException {
		// The kind is passed in, so the field layout stays the same for plain and animated color
		// paths. The animations must come after the fields.
		this.path.writeFields(out, PATH_COLOR_ANIMATE);
		writeAnimations(out);
	}
}
