/*
 * Opacity animation that carries a start and an end value on top of the timing and interpolator of
 * VGAnimation. print double-dispatches it to the generator's alpha overload.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * Fades from opacity from to opacity to (0 to 1).
 */
public class VGAlphaAnimation extends VGAnimation {
	private final float from;
	private final float to;

	public VGAlphaAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData, float from, float to) {
		super(duration, startOffset, keepDuration, interpolatorPathData);
		this.from = from;
		this.to = to;
	}

	public float getFrom() {
		return this.from;
	}

	public float getTo() {
		return this.to;
	}

	@Override
	public String toString() {
		return "VGAlphaAnimation - " + "from:" + this.from + " " + "to:" + this.to + " - " + super.toString();
	}

	@Override
	public void print(AbstractGenerator printerBase) {
		// The static type of this picks print(VGAlphaAnimation) at compile time, which is why each
		// subclass repeats this line.
		printerBase.print(this);
	}
}
