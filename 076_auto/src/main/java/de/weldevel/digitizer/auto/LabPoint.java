/*
 * Pairs an image position with its color. Equality and hashing look only at the position, so two
 * instances at the same point with different colors are equal and collide in hash-based
 * collections.
 */
package de.weldevel.digitizer.auto;

import org.eclipse.swt.graphics.Point;

import de.weldevel.digitizer.ArgbColor;

/**
 * Point + Lab
 */
public final class LabPoint {
	Point point;
	ArgbColor lab;

	/**
	 *
	 * @param point
	 * @param lab
	 */
	public LabPoint(Point point, final ArgbColor lab) {
		super();
		this.point = point;
		this.lab = lab;
	}

	/**
	 *
	 * @param x
	 * @param y
	 * @param lab
	 */
	public LabPoint(int x, int y, final ArgbColor lab) {
		super();
		this.point = new Point(x, y);
		this.lab = lab;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// The color is left out so the hash stays consistent with equals.
		result = prime * result + ((point == null) ? 0 : point.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		LabPoint other = (LabPoint) obj;
		// Two instances whose points are both null count as equal.
		if (point == null) {
			if (other.point != null) {
				return false;
			}
		} else if (!point.equals(other.point)) {
			return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		return "LabPoint [point=" + point + ", lab=" + lab + "]";
	}
}
