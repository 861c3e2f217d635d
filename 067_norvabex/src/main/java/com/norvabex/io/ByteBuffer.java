/*
 * Stores bytes in a growing array of fixed-size blocks, so an append never copies bytes already
 * stored. append first calls ensureCapacity to add blocks, then copies its input across block
 * boundaries. The get methods turn a logical index into a block number and an offset within that
 * block. length counts the bytes written, and it may be smaller than the space allocated.
 */
package com.norvabex.io;

import java.io.UnsupportedEncodingException;

/**
 * This class stores a byte sequence without tight access method. It retrieves the
 * grouped chunks or single bytes by calling {@link #get(int, int, byte[], int)} or
 * {@link #get(int)}.
 * 
 * The instances are synchronized.
 */
public class ByteBuffer
	implements IByteSequence {

	/**
	 * The mask leaves 1024 unchanged, so the default block size is 1024 bytes.
	 */
	public static final int DEFAULT_BLOCK_CAPACITY = 0xFFFF & (1024);

	private final int blockCapacity;
	/**
	 * ensureCapacity swaps in a longer array that keeps the existing blocks and fills only the new
	 * slots.
	 */
	private byte[][] blocks = new byte[0][];

	/**
	 * Never exceeds blocks.length * blockCapacity; blocks past this length are allocated but
	 * unused.
	 */
	private int length = 0;

	public ByteBuffer() {
		this(DEFAULT_BLOCK_CAPACITY);
	}

	public ByteBuffer(final int blockCapacity) {
		super();
		if (blockCapacity <= 0) {
			throw new IllegalArgumentException("blockCapacity");
		}
		this.blockCapacity = blockCapacity;
	}

	public ByteBuffer(final int blockCapacity, final int initialCapacity) {
		this(blockCapacity);
		if (initialCapacity < 0) {
			throw new IllegalArgumentException("initialCapacity");
		}
		// Allocates blocks ahead of time; length stays 0.
		ensureCapacity(initialCapacity);
	}

	public synchronized void append(final byte[] b, int off, final int len) {
		if (len == 0) {
			return;
		}
		if (off < 0) {
			throw new ArrayIndexOutOfBoundsException(off);
		}
		if (len < 0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		final int maxAppend = off + len;
		if (maxAppend > b.length) {
			throw new ArrayIndexOutOfBoundsException(maxAppend);
		}
		// Example: blockCapacity 1024, length 1000, append 100 bytes: block 0 at position 1000
		// takes 24 bytes, then block 1 at 0 takes 76.
		ensureCapacity(this.length + len);
		int blockNo = this.length / this.blockCapacity;
		int destPos = this.length % this.blockCapacity;
		while (off < maxAppend) {
			// remaining data in b - remaining space in block
			int copyLength = Math.min(maxAppend - off, this.blockCapacity - destPos);
			System.arraycopy(b, off, this.blocks[blockNo], destPos, copyLength);
			off += copyLength;
			this.length += copyLength;
			blockNo++;
			destPos = 0;
		}
	}

	/**
	 * @param capacity
	 *            valid value or {@link #length}
	 */
	private void ensureCapacity(final int capacity) {
		if (capacity <= this.length) {
			return;
		}
		// Index of the last block needed: capacity 1024 gives block 0, and 1025 gives block 1.
		final int blockNo = (capacity - 1) / this.blockCapacity;
		if (blockNo < this.blocks.length) {
			return;
		}
		final byte[][] tmp = new byte[blockNo + 1][];
		System.arraycopy(this.blocks, 0, tmp, 0, this.blocks.length);
		for (int i = this.blocks.length; i <= blockNo; i++) {
			tmp[i] = new byte[this.blockCapacity];
		}
		this.blocks = tmp;
	}

	@Override
	public synchronized int get(final byte[] b) {
		return get(0, this.length, b, 0);
	}

	@Override
	public synchronized byte get(final int index) {
		// Nothing checks index against length; an index beyond the allocated blocks fails in the
		// array access.
		final int blockNo = index / this.blockCapacity;
		final int pos = index % this.blockCapacity;
		return this.blocks[blockNo][pos];
	}

	@Override
	public synchronized int get(int srcPos, final int len, final byte[] b, int destPos) {
		if (len == 0) {
			return 0;
		}
		// A srcPos equal to length throws, so a non-empty read at the end gives an exception, not
		// 0.
		if ((srcPos < 0) || (srcPos >= this.length)) {
			throw new ArrayIndexOutOfBoundsException(srcPos);
		}
		if (len < 0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		if (destPos < 0) {
			throw new ArrayIndexOutOfBoundsException(destPos);
		}
		// Clamps to the stored bytes: length 10, srcPos 8, len 5 gives count 2.
		final int count = Math.min(len, this.length - srcPos);
		final int maxSrcPos = count + srcPos;
		int blockNo = srcPos / this.blockCapacity;
		int fromOffset = srcPos % this.blockCapacity;
		while (srcPos < maxSrcPos) {
			// remaining requested data - remaining data in block
			final int copyLength = Math.min(maxSrcPos - srcPos, this.blockCapacity - fromOffset);
			System.arraycopy(this.blocks[blockNo], fromOffset, b, destPos, copyLength);
			srcPos += copyLength;
			destPos += copyLength;
			blockNo++;
			fromOffset = 0;
		}
		return count;
	}

	@Override
	public synchronized int length() {
		return this.length;
	}

	public synchronized byte[] toByteArray() {
		final byte[] buffer = new byte[this.length];
		get(buffer);
		return buffer;
	}

	@Override
	public String toString() {
		// Decodes with the platform default charset.
		return new String(toByteArray());
	}

	@Override
	public String toString(final String enc) throws UnsupportedEncodingException {
		return new String(toByteArray(), enc);
	}

}
