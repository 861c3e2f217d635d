package com.bravetor.converter.vectorimage.generator.raw.element;

/**
 * An element of the draw queue. Its first byte is its kind; the queue ends with a zero byte.
 */
public abstract class RawQueueBlock extends RawBlock {

	public static final int GROUP_TRANSFORM = 1;
	public static final int GROUP_ANIMATE = 2;
	public static final int END_GROUP = 3;
	public static final int PATH_COLOR = 4;
	public static final int PATH_GRADIENT = 5;
	public static final int PATH_COLOR_ANIMATE = 6;
	public static final int PATH_GRADIENT_ANIMATE = 7;

	private RawQueueBlock nextElement;

	public RawQueueBlock getNextElement() {
		return this.nextElement;
	}

	public void setNextElement(RawQueueBlock nextElement) {
		this.nextElement = nextElement;
	}
}
