package com.bravetor.converter.vectorimage.generator.raw.model;

/**
 * Draws a quadratic Bezier curve through one control point.
 */
public class QuadTo extends AbstractCommand {

	public static final int CODE = 6;

	public QuadTo(boolean relative, double cx, double cy, double x, double y) {
		super(relative, new Point(cx, cy), new Point(x, y));
	}

	@Override
	public int getCode() {
		return CODE;
	}
}
