/*
 * Rotation animation with start and end angles and a pivot, added to the timing and interpolator
 * of VGAnimation. print hands it to the generator's rotate overload.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * Turns from angle from to angle to, in degrees, around (pivotX, pivotY).
 */
public class VGRotateAnimation extends VGAnimation {
	private final float from;
	private final float to;
	/**
	 * In the test, a 0 to 90 rotation around (5, 5) runs for 1200 ms after a 300 ms offset on a 20
	 * by 20 image. That sets the header value to 0x80000000 | 1500.
	 */
	private final float pivotX;
	private final float pivotY;

	public VGRotateAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData, float from, float to, float pivotX, float pivotY) {
		super(duration, startOffset, keepDuration, interpolatorPathData);
		this.from = from;
		this.to = to;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	public float getFrom() {
		return this.from;
	}

	public float getTo() {
		return this.to;
	}

	public float getPivotX() {
		return this.pivotX;
	}

	public float getPivotY() {
		return this.pivotY;
	}

	@Override
	public String toString() {
		return "VGRotateAnimation - " + "from:" + this.from + " " + "to:" + this.to + " " + "pivotX:" + this.pivotX + " " + "pivotY:" + this.pivotY + " - " + super.toString();
	}

	@Override
	public void print(AbstractGenerator printerBase) {
		printerBase.print(this);
	}
}
