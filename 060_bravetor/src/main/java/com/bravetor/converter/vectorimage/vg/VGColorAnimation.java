/*
 * Fill color animation that holds two VGColor ends, with the timing and interpolator of
 * VGAnimation. print double-dispatches it to the generator's color overload.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * Changes a path's fill from one color to another.
 */
public class VGColorAnimation extends VGAnimation {
	private final VGColor from;
	private final VGColor to;

	public VGColorAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData, VGColor from, VGColor to) {
		super(duration, startOffset, keepDuration, interpolatorPathData);
		this.from = from;
		this.to = to;
	}

	public VGColor getFrom() {
		return this.from;
	}

	public VGColor getTo() {
		return this.to;
	}

	@Override
	public String toString() {
		// VGColor defines no toString of its own, so from and to appear here as Object.toString
		// text, not as color values.
		return "VGColorAnimation - " + "from:" + this.from + " " + "to:" + this.to + " - " + super.toString();
	}

	@Override
	public void print(AbstractGenerator printerBase) {
		printerBase.print(this);
	}
}
