package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.model.PathImpl;

import ej.microvg.image.ImageGenerator;
import ej.microvg.image.pathdata.PathData;

import java.io.IOException;

/**
 * A path's encoded commands: the format (byte, padded), the bounds (4 floats: min x, min y, max
 * x, max y), the number of bytes (int), then the bytes of the path data.
 */
public class RawPathData extends RawBlock {

	private final PathImpl path;
	private final ImageGenerator.Format format;
	private final byte[] data;

	public RawPathData(PathImpl path, ImageGenerator generator) {
		this.path = path;
		this.format = generator.getFormat();
		PathData pathData = generator.newPathData();
		path.encode(pathData);
		this.data = pathData.toByteArray();
	}

	public PathImpl getPath() {
		return this.path;
	}

	@Override
	protected void write(LittleEndianDataOutputStream out) throws IOException {
		out.writeByte(this.format.ordinal());
		pad(out);
		out.writeFloat((float) this.path.getMinX());
		out.writeFloat((float) this.path.getMinY());
		out.writeFloat((float) this.path.getMaxX());
		out.writeFloat((float) this.path.getMaxY());
		out.writeInt(this.data.length);
		out.write(this.data);
		pad(out);
	}
}
