package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.vg.VGPathColor;

import java.io.IOException;

/**
 * A path filled with a color: its kind and fill rule (bytes, padded), the offset of its path data
 * (int) and its color (int).
 */
public class RawPathColor extends RawQueueBlock {

	private final RawPathData pathData;
	private final byte fillRule;
	private final int color;

	public RawPathColor(VGPathColor path, RawPathData pathData, RawGenerator generator) {
		this.pathData = pathData;
		this.fillRule = generator.convertFillRule(path.getFillRule());
		this.color = generator.convertColor(path.getColor(), path.getOpacity());
	}

	@Override
	protected void write(LittleEndianDataOutputStream out) throws IOException {
		writeFields(out, PATH_COLOR);
	}

	protected void writeFields(LittleEndianDataOutputStream out, int kind) throws IOException {
		out.writeByte(kind);
		out.writeByte(this.fillRule);
		pad(out);
		out.writeInt(this.pathData.getOffset());
		out.writeInt(this.color);
	}
}
