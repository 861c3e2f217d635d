package de.weldevel.digitizer.auto;

/**
 * A traced point of a line, with the width measured there.
 */
public final class LinePoint {
	public final double x;
	public final double y;
	public final float width;

	public LinePoint(double x, double y, float width) {
		this.x = x;
		this.y = y;
		this.width = width;
	}

	@Override
	public final String toString() {
		return "LinePoint [x=" + x + ", y=" + y + ", width=" + width + "]";
	}
}
