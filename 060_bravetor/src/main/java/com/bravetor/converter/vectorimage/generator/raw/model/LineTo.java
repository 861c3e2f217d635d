/*
 * Straight-line command with one end point, absolute or relative to the pen. Its code 4 goes into
 * the encoded path data.
 */
package com.bravetor.converter.vectorimage.generator.raw.model;

/**
 * Draws a straight line.
 */
public class LineTo extends AbstractCommand {

	public static final int CODE = 4;

	public LineTo(boolean relative, double x, double y) {
		super(relative, new Point(x, y));
	}

	@Override
	public int getCode() {
		return CODE;
	}
}
