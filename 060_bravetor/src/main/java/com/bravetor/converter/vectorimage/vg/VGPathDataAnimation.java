/*
 * Morph animation that holds its start and end path data as strings, with the timing and
 * interpolator of VGAnimation. print double-dispatches it to the generator's path data overload.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * Morphs a path from one path data to another with the same commands.
 */
public class VGPathDataAnimation extends VGAnimation {
	/**
	 * Both ends stay unparsed here; only the interpolator is turned into segments, by the base
	 * constructor.
	 */
	private final String valueFrom;
	private final String valueTo;

	public VGPathDataAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData, String valueFrom, String valueTo) {
		super(duration, startOffset, keepDuration, interpolatorPathData);
		this.valueFrom = valueFrom;
		this.valueTo = valueTo;
	}

	public String getValueFrom() {
		return this.valueFrom;
	}

	public String getValueTo() {
		return this.valueTo;
	}

	@Override
	public String toString() {
		return "VGPathDataAnimation - " + "valueFrom:" + this.valueFrom + " " + "valueTo:" + this.valueTo + " - " + super.toString();
	}

	@Override
	public void print(AbstractGenerator printerBase) {
		printerBase.print(this);
	}
}
