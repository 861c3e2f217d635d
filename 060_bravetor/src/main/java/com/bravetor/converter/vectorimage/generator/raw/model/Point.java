/*
 * Mutable x, y pair of doubles. set replaces both coordinates at once, which lets
 * AbstractCommand.updateCurrent move a pen point in place.
 */
package com.bravetor.converter.vectorimage.generator.raw.model;

/**
 * A mutable point of a path.
 */
public class Point {

	private double x;
	private double y;

	public Point(double x, double y) {
		set(x, y);
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public void set(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
