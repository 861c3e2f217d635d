package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.vg.VGPathSegment;

import java.io.IOException;
import java.util.List;

/**
 * The segments of an animation path: whether it is a motion path in x, y (byte, padded), the
 * number of segments (int), then each segment's type letter (byte, padded), its end (float) and
 * its points (floats).
 */
public class RawPathInterpolator extends RawBlock {

	private final List<VGPathSegment> segments;
	private final boolean xy;

	public RawPathInterpolator(List<VGPathSegment> segments, boolean xy) {
		this.segments = segments;
		this.xy = xy;
	}

	@Override
	protected void write(LittleEndianDataOutputStream out) throws IOException {
		out.writeByte(this.xy ? 1 : 0);
		pad(out);
		out.writeInt(this.segments.size());
		for (VGPathSegment segment : this.segments) {
			out.writeByte(segment.getType());
			pad(out);
			out.writeFloat(segment.getEnd());
			for (float point : segment.getPoints()) {
				out.writeFloat(point);
			}
		}
	}
}
