package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.vg.VGPathGradient;

import java.io.IOException;

/**
 * A path filled with a gradient: its kind and fill rule (bytes, padded), the offsets of its path
 * data and of its gradient (ints).
 */
public class RawPathGradient extends RawQueueBlock {

	private final RawPathData pathData;
	private final RawGradient gradient;
	private final byte fillRule;

	public RawPathGradient(VGPathGradient path, RawPathData pathData, RawGradient gradient, RawGenerator generator) {
		this.pathData = pathData;
		this.gradient = gradient;
		this.fillRule = generator.convertFillRule(path.getFillRule());
	}

	@Override
	protected void write(LittleEndianDataOutputStream out) throws IOException {
		writeFields(out, PATH_GRADIENT);
	}

	protected void writeFields(LittleEndianDataOutputStream out, int kind) throws IOException {
		out.writeByte(kind);
		out.writeByte(this.fillRule);
		pad(out);
		out.writeInt(this.pathData.getOffset());
		out.writeInt(this.gradient.getOffset());
	}
}
