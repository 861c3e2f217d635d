package com.bravetor.converter.vectorimage.generator.raw.model;

/**
 * Draws a cubic Bezier curve through two control points.
 */
public class CubicTo extends AbstractCommand {

	public static final int CODE = 8;

	public CubicTo(boolean relative, double c1x, double c1y, double c2x, double c2y, double x, double y) {
		super(relative, new Point(c1x, c1y), new Point(c2x, c2y), new Point(x, y));
	}

	@Override
	public int getCode() {
		return CODE;
	}
}
