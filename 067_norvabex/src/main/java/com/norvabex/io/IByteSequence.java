package com.norvabex.io;

import java.io.UnsupportedEncodingException;

/**
 * A sequence/stream of bytes
 */
public interface IByteSequence {

	/**
	 * Returns the byte length of this sequence
	 *
	 * @return length of this sequence
	 */
	public int length();

	/**
	 * Returns the byte stored at <code>offset</code>
	 *
	 * @param offset
	 * @return the byte at <code>offset</code>
	 */
	public byte get(int offset);

	/**
	 * Fills the given buffer with data starting from offset 0 and no more than
	 * buffer.length
	 *
	 * @param buffer
	 * @return number of bytes retrieved
	 */
	public int get(byte[] buffer);

	/**
	 * Copies <code>length</code> bytes from the given source starting at
	 * <code>srcOffset</code> into the given buffer starting from
	 * <code>dstOffset</code>
	 *
	 * @param srcOffset
	 *            offset to read from
	 * @param length
	 *            number of bytes to copy
	 * @param buffer
	 *            buffer to store bytes in
	 * @param dstOffset
	 *            offset to begin storing in buffer
	 * @return number of bytes read
	 */
	public int get(int srcOffset, int length, byte[] buffer, int dstOffset);

	/**
	 * Returns the string denoted by the byte data
	 */
	public String toString();

	/**
	 * Returns the string denoted by the byte data
	 *
	 * @param charset
	 * @return string representation
	 */
	public String toString(String charset) throws UnsupportedEncodingException;
}
