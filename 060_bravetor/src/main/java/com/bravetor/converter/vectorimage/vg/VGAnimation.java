package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.util.List;

/**
 * An animation of a group or a path. Times are in milliseconds: it starts after startOffset, runs
 * for duration, then holds for keepDuration before it repeats. The interpolator path maps time
 * (x, 0 to 1) to progress (y, 0 to 1); without one the progress is linear.
 */
public abstract class VGAnimation {

	private static final String LINEAR = "M 0 0 L 1 1";

	private final int duration;
	private final int startOffset;
	private final int keepDuration;
	private final String interpolatorPathData;
	private final List<VGPathSegment> interpolatorSegments;

	protected VGAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData) {
		this.duration = duration;
		this.startOffset = startOffset;
		this.keepDuration = keepDuration;
		this.interpolatorPathData = interpolatorPathData == null ? LINEAR : interpolatorPathData;
		this.interpolatorSegments = VGPathSegment.pathData2Segments(this.interpolatorPathData);
	}

	public int getDuration() {
		return this.duration;
	}

	public int getStartOffset() {
		return this.startOffset;
	}

	public int getKeepDuration() {
		return this.keepDuration;
	}

	public String getInterpolatorPathData() {
		return this.interpolatorPathData;
	}

	public List<VGPathSegment> getInterpolatorSegments() {
		return this.interpolatorSegments;
	}

	/** True when the animation changes nothing. */
	public boolean isNull() {
		return false;
	}

	@Override
	public String toString() {
		return "duration:" + this.duration + " startOffset:" + this.startOffset + " keepDuration:"
				+ this.keepDuration + " interpolator:" + this.interpolatorPathData;
	}

	/** Hands this animation to the generator's method for its type. */
	public abstract void print(AbstractGenerator printerBase);
}
