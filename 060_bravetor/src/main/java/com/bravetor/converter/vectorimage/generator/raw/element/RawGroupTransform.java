package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;

import java.io.IOException;

/**
 * Opens a group: its kind (padded), then its transformation as 6 floats (scale x, shear y, shear
 * x, scale y, translate x, translate y).
 */
public class RawGroupTransform extends RawQueueBlock {

	private final double[] matrix = new double[6];

	public RawGroupTransform(VGGroupTransform group) {
		group.getTransform().getMatrix(this.matrix);
	}

	@Override
	protected void write(LittleEndianDataOutputStream out) throws IOException {
		out.writeByte(GROUP_TRANSFORM);
		pad(out);
		writeMatrix(out);
	}

	protected void writeMatrix(LittleEndianDataOutputStream out) throws IOException {
		for (double value : this.matrix) {
			out.writeFloat((float) value);
		}
	}
}
