/*
 * Writes a single kind byte marking the end of the most recently opened group.
 */
package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;

import java.io.IOException;

/**
 * Closes the last open group.
 */
public class RawEndGroup extends RawQueueBlock {

	@Override
	protected void write(LittleEndianDataOutputStream out) throws IOException {
		out.writeByte(END_GROUP);
	}
}
