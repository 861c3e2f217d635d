package com.bravetor.converter.vectorimage.generator.raw;

import com.bravetor.converter.vectorimage.generator.raw.model.AbstractCommand;
import com.bravetor.converter.vectorimage.generator.raw.model.PathImpl;
import com.bravetor.converter.vectorimage.generator.raw.model.Point;

import ej.microvg.image.ImageGenerator;
import ej.microvg.image.pathdata.PathData;

/**
 * Writes a path's commands into path data in the generator's format: each command's code, then
 * its points in absolute coordinates, codes and coordinates alike stored as signed 8, 16 or 32 bit
 * integers (rounded) or as floats. The commands end with the code 0.
 */
public class PathBufferEncoder {

	/** The code that ends the commands. */
	public static final int END = 0;

	private PathBufferEncoder() {
	}

	public static void encode(ImageGenerator generator, PathImpl path, PathData pathData) {
		ImageGenerator.Format format = generator.getFormat();
		double x = 0;
		double y = 0;
		for (AbstractCommand command : path) {
			write(format, pathData, command.getCode());
			double px = 0;
			double py = 0;
			for (Point point : command) {
				px = point.getX() + (command.isRelative() ? x : 0);
				py = point.getY() + (command.isRelative() ? y : 0);
				write(format, pathData, px);
				write(format, pathData, py);
			}
			x = px;
			y = py;
		}
		write(format, pathData, END);
	}

	private static void write(ImageGenerator.Format format, PathData pathData, double value) {
		switch (format) {
		case S8:
			pathData.appendByte((int) Math.round(value));
			break;
		case S16:
			pathData.appendShort((int) Math.round(value));
			break;
		case S32:
			pathData.appendInt((int) Math.round(value));
			break;
		default:
			pathData.appendFloat((float) value);
			break;
		}
	}
}
