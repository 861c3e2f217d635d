// Stand-in for MicroEJ's ej.microvg image encoding API (not served): only the members 060_bravetor calls.
package ej.microvg.image.pathdata;

import java.io.ByteArrayOutputStream;

/**
 * The encoded commands of a path: a little-endian byte buffer.
 */
public class PathData {

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

	public void appendByte(int value) {
		bytes.write(value);
	}

	public void appendShort(int value) {
		bytes.write(value);
		bytes.write(value >> 8);
	}

	public void appendInt(int value) {
		appendShort(value);
		appendShort(value >> 16);
	}

	public void appendFloat(float value) {
		appendInt(Float.floatToIntBits(value));
	}

	public byte[] toByteArray() {
		return bytes.toByteArray();
	}
}
