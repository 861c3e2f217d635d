package com.bravetor.converter.vectorimage.generator.raw.model;

import java.util.Arrays;
import java.util.Iterator;

/**
 * A path command and its points, the last of which is where the pen ends. Relative points are
 * offsets from the pen position before the command.
 */
public abstract class AbstractCommand implements Iterable<Point> {

	private final boolean relative;
	private final Point[] points;

	protected AbstractCommand(boolean relative, Point... points) {
		this.relative = relative;
		this.points = points;
	}

	/** The command's code in the path data. */
	public abstract int getCode();

	public boolean isRelative() {
		return this.relative;
	}

	@Override
	public Iterator<Point> iterator() {
		return Arrays.asList(this.points).iterator();
	}

	/** Moves the pen to the command's end point. */
	public void updateCurrent(Point current) {
		Point end = this.points[this.points.length - 1];
		if (this.relative) {
			current.set(current.getX() + end.getX(), current.getY() + end.getY());
		} else {
			current.set(end.getX(), end.getY());
		}
	}
}
