/*
 * Writes each int of an already encoded gradient, four bytes each in array order, with no header
 * or count.
 */
package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;

import java.io.IOException;

/**
 * A gradient as the image generator encoded it.
 */
public class RawGradient extends RawBlock {

	private final int[] encoded;

	public RawGradient(int[] encoded) {
		this.encoded = encoded;
	}

	@Override
	protected void write(LittleEndianDataOutputStream out) throws IOException {
		for (int value : this.encoded) {
			out.writeInt(value);
		}
	}
}
