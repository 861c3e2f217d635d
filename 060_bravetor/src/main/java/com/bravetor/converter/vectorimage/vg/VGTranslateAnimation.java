/*
 * Translation animation from a start offset (xFrom, yFrom) to an end offset (xTo, yTo), on top of
 * the timing and interpolator of VGAnimation. print double-dispatches it to the generator's
 * translate overload.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * Moves from (xFrom, yFrom) to (xTo, yTo).
 */
public class VGTranslateAnimation extends VGAnimation {
	private final float xFrom;
	private final float yFrom;
	private final float xTo;
	private final float yTo;

	public VGTranslateAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData, float xFrom, float yFrom, float xTo, float yTo) {
		super(duration, startOffset, keepDuration, interpolatorPathData);
		this.xFrom = xFrom;
		this.yFrom = yFrom;
		this.xTo = xTo;
		this.yTo = yTo;
	}

	public float getXFrom() {
		return this.xFrom;
	}

	public float getYFrom() {
		return this.yFrom;
	}

	public float getXTo() {
		return this.xTo;
	}

	public float getYTo() {
		return this.yTo;
	}

	@Override
	public String toString() {
		// With a null interpolator, the base text ends in "interpolator:M 0 0 L 1 1", the linear
		// default that VGAnimation substitutes. For example, the suffix reads "xFrom:0.0 yFrom:0.0
		// xTo:5.0 yTo:0.0 - duration:...".
		return "VGTranslateAnimation - " + "xFrom:" + this.xFrom + " " + "yFrom:" + this.yFrom + " " + "xTo:" + this.xTo + " " + "yTo:" + this.yTo + " - " + super.toString();
	}

	@Override
	public void print(AbstractGenerator printerBase) {
		printerBase.print(this);
	}
}
