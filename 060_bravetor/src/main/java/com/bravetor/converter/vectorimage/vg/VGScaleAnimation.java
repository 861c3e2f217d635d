/*
 * Scale animation with separate x and y values at the start and end and a fixed pivot, on top of
 * the timing and interpolator of VGAnimation. print hands it to the generator's scale overload.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * Scales from (xFrom, yFrom) to (xTo, yTo) around (pivotX, pivotY).
 */
public class VGScaleAnimation extends VGAnimation {
	private final float xFrom;
	private final float yFrom;
	private final float xTo;
	private final float yTo;
	private final float pivotX;
	private final float pivotY;

	public VGScaleAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData, float xFrom, float yFrom, float xTo, float yTo, float pivotX, float pivotY) {
		super(duration, startOffset, keepDuration, interpolatorPathData);
		this.xFrom = xFrom;
		this.yFrom = yFrom;
		this.xTo = xTo;
		this.yTo = yTo;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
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

	public float getPivotX() {
		return this.pivotX;
	}

	public float getPivotY() {
		return this.pivotY;
	}

	@Override
	public String toString() {
		// The six values print before the shared timing text. For example, duration 100, offsets
		// 0, from (1, 1) to (2, 2) with pivot (0, 0) and a null interpolator gives
		// "VGScaleAnimation - xFrom:1.0 yFrom:1.0 xTo:2.0 yTo:2.0 pivotX:0.0 pivotY:0.0 -
		// duration:100 startOffset:0 keepDuration:0 interpolator:M 0 0 L 1 1".
		return "VGScaleAnimation - " + "xFrom:" + this.xFrom + " " + "yFrom:" + this.yFrom + " " + "xTo:" + this.xTo + " " + "yTo:" + this.yTo + " " + "pivotX:" + this.pivotX + " " + "pivotY:" + this.pivotY + " - " + super.toString();
	}

	@Override
	public void print(AbstractGenerator printerBase) {
		printerBase.print(this);
	}
}
