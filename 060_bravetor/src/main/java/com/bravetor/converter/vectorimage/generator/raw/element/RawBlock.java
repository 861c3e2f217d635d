package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A block of the raw format. Encoding remembers where the block starts in the file, so that
 * later blocks can refer to it by that offset.
 */
public abstract class RawBlock {

	private int offset = -1;

	/** Writes the block and remembers its offset. */
	public void encode(LittleEndianDataOutputStream out) throws IOException {
		this.offset = out.getOffset();
		write(out);
	}

	/** Where the block starts in the file; -1 until it is encoded. */
	public int getOffset() {
		return this.offset;
	}

	/** The bytes the block takes, padding to 32 bits included. */
	public int getEncodedSize() {
		LittleEndianDataOutputStream scratch = new LittleEndianDataOutputStream(new ByteArrayOutputStream());
		try {
			write(scratch);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return RawUtils.align32(scratch.getOffset());
	}

	protected abstract void write(LittleEndianDataOutputStream out) throws IOException;

	/** Pads a block to 32 bits at its end or before its 32-bit fields. */
	protected static void pad(LittleEndianDataOutputStream out) throws IOException {
		RawUtils.addPadding(out);
	}
}
