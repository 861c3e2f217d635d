/*
 * Wraps an output stream and writes shorts, ints and floats least significant byte first, while
 * counting every byte written. Every multi-byte write breaks down into calls to write(int), so the
 * count stays exact, and it gives callers the current file offset for alignment and for blocks
 * that refer to each other.
 */
package com.bravetor.converter.vectorimage.generator.raw;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes numbers least significant byte first, and counts the bytes written.
 */
public class LittleEndianDataOutputStream extends FilterOutputStream {

	private int offset;

	public LittleEndianDataOutputStream(OutputStream out) {
		super(out);
	}

	/** The number of bytes written so far. */
	public int getOffset() {
		return this.offset;
	}

	@Override
	public void write(int b) throws IOException {
		this.out.write(b);
		// Both write methods update the count, so bytes written through either of them are
		// counted.
		this.offset++;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		this.out.write(b, off, len);
		this.offset += len;
	}

	public void writeByte(int value) throws IOException {
		write(value);
	}

	public void writeShort(int value) throws IOException {
		// write(int) keeps only the low 8 bits of its argument, so 0x1234 is written as 0x34 then
		// 0x12.
		write(value);
		write(value >> 8);
	}

	public void writeInt(int value) throws IOException {
		writeShort(value);
		writeShort(value >> 16);
	}

	public void writeFloat(float value) throws IOException {
		// The float's IEEE bit pattern is written as an int, so it also goes out low byte first.
		writeInt(Float.floatToIntBits(value));
	}
}
