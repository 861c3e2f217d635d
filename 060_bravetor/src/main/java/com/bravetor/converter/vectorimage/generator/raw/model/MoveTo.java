/*
 * Pen move with one target point, absolute or relative. Its code 2 leads the test's rectangle
 * commands {2, 10, 5, ...}.
 */
package com.bravetor.converter.vectorimage.generator.raw.model;

/**
 * Moves the pen without drawing.
 */
public class MoveTo extends AbstractCommand {

	public static final int CODE = 2;

	public MoveTo(boolean relative, double x, double y) {
		super(relative, new Point(x, y));
	}

	@Override
	public int getCode() {
		return CODE;
	}
}
