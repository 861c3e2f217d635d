/*
 * Collects path commands in insertion order while tracking a running bounding box and the current
 * pen position. Encoding hands the whole path to PathBufferEncoder. Each add first widens the box
 * with the command's points and only then moves the pen. This order matters because relative
 * points are offsets from the position before the command.
 */
package com.bravetor.converter.vectorimage.generator.raw.model;

import com.bravetor.converter.vectorimage.generator.raw.PathBufferEncoder;

import ej.microvg.image.ImageGenerator;
import ej.microvg.image.Path;
import ej.microvg.image.pathdata.PathData;

import java.util.ArrayList;
import java.util.Iterator;

public class PathImpl implements Path, Iterable<AbstractCommand> {

	private final ArrayList<AbstractCommand> commands;
	private final ImageGenerator generator;
	private final Point current;
	private final Point topLeft;
	private final Point bottomRight;

	public PathImpl(ImageGenerator generator) {
		this.generator = generator;
		this.commands = new ArrayList<>();
		this.current = new Point(0, 0);
		// The bounds start inverted, so the first point added sets both corners. An empty path
		// reports Integer.MAX_VALUE for the minimums and Integer.MIN_VALUE for the maximums.
		this.topLeft = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);
		this.bottomRight = new Point(Integer.MIN_VALUE, Integer.MIN_VALUE);
	}

	@Override
	public void encode(PathData pathData) {
		PathBufferEncoder.encode(generator, this, pathData);
	}

	public void add(AbstractCommand cmd) {
		this.commands.add(cmd);

		// This must run before updateCurrent. Example: with the pen at (10,5), a relative point
		// (2,-1) is counted at (12,4), not offset from the pen position after the move.
		updateMinMax(cmd);

		cmd.updateCurrent(this.current);
	}

	/**
	 * Returns false for an empty path or one holding only commands of other types.
	 */
	public boolean hasDrawingCommand() {
		for (AbstractCommand command : this.commands) {
			if (command instanceof LineTo || command instanceof QuadTo || command instanceof CubicTo) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Iterator<AbstractCommand> iterator() {
		return this.commands.iterator();
	}

	/**
	 * The field itself is returned, so later add calls keep changing the object the caller holds.
	 */
	public Point getTopLeftPoint() {
		return this.topLeft;
	}

	public Point getBottomRightPoint() {
		return this.bottomRight;
	}

	@Override
	public double getMinX() {
		return this.topLeft.getX();
	}

	@Override
	public double getMaxX() {
		return this.bottomRight.getX();
	}

	@Override
	public double getMinY() {
		return this.topLeft.getY();
	}

	@Override
	public double getMaxY() {
		return this.bottomRight.getY();
	}

	private void updateMinMax(AbstractCommand cmd) {
		double x;
		double y;
		boolean relative = cmd.isRelative();
		// Every point the command yields is counted, whether it is an end point or not.
		for (Point vgPoint : cmd) {
			x = vgPoint.getX();
			y = vgPoint.getY();
			if (relative) {
				x += this.current.getX();
				y += this.current.getY();
			}
			this.topLeft.set(Math.min(this.topLeft.getX(), x), Math.min(this.topLeft.getY(), y));
			this.bottomRight.set(Math.max(this.bottomRight.getX(), x), Math.max(this.bottomRight.getY(), y));
		}
	}

}
