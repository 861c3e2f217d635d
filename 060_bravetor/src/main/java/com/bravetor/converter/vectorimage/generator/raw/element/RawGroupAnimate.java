/*
 * Writes an animated group as its kind byte and padding, then the six-float matrix taken from a
 * RawGroupTransform, then its animation count and animations.
 */
package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.vg.VGGroupAnimate;

import java.io.IOException;

/**
 * Opens an animated group: written as a transformed group, then its animations.
 */
public class RawGroupAnimate extends RawAnimationHandler {

	private final RawGroupTransform transform;

	public RawGroupAnimate(VGGroupAnimate group) {
		this.transform = new RawGroupTransform(group);
	}

	@Override
	protected void write(LittleEndianDataOutputStream out) throws IOException {
		out.writeByte(GROUP_ANIMATE);
		pad(out);
		// Only the matrix of the wrapped transform is written; its group kind byte is not.
		this.transform.writeMatrix(out);
		writeAnimations(out);
	}
}
