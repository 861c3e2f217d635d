package de.weldevel.digitizer;

import java.util.concurrent.ForkJoinPool;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;

/**
 * A colour with alpha, held as CIELAB: lightness from 0 to 255 (L scaled by 2.55), labA and labB
 * from -128 to 127, alpha from 0 to 255.
 */
public final class ArgbColor {
	public int alpha = 0xFF;
	public int lightness;
	public int labA;
	public int labB;

	public ArgbColor() {
	}

	public ArgbColor(RGB rgb) {
		setRgb(rgb.red, rgb.green, rgb.blue);
	}

	public final void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	/**
	 * Converts sRGB (0 to 255 each) to CIELAB under D65.
	 */
	public final void setRgb(int red, int green, int blue) {
		final double r = linear(red), g = linear(green), b = linear(blue);
		final double x = f((0.4124 * r + 0.3576 * g + 0.1805 * b) / 0.95047);
		final double y = f(0.2126 * r + 0.7152 * g + 0.0722 * b);
		final double z = f((0.0193 * r + 0.1192 * g + 0.9505 * b) / 1.08883);
		lightness = clamp((int) Math.round((116 * y - 16) * 2.55), 0, 255);
		labA = clamp((int) Math.round(500 * (x - y)), -128, 127);
		labB = clamp((int) Math.round(200 * (y - z)), -128, 127);
	}

	private static double linear(int channel) {
		final double c = channel / 255.0;
		return (c <= 0.04045) ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
	}

	private static double f(double t) {
		return (t > 216.0 / 24389) ? Math.cbrt(t) : (24389.0 / 27 * t + 16) / 116;
	}

	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * @return distance of the a and b components
	 */
	public final double abDistance(ArgbColor other) {
		final int da = labA - other.labA, db = labB - other.labB;
		return Math.sqrt(da * da + db * db);
	}

	/**
	 * @return distance of the L, a and b components
	 */
	public final double labDistance(ArgbColor other) {
		final int dl = lightness - other.lightness;
		final int da = labA - other.labA, db = labB - other.labB;
		return Math.sqrt(dl * dl + da * da + db * db);
	}

	/**
	 * @return euclidean distance of two pixels
	 */
	public static double distance(Point a, Point b) {
		final int dx = a.x - b.x, dy = a.y - b.y;
		return Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * @return the pool that runs the image conversions
	 */
	public static ForkJoinPool getForkJoinPool() {
		return ForkJoinPool.commonPool();
	}

	@Override
	public final String toString() {
		return "ArgbColor [alpha=" + alpha + ", lightness=" + lightness + ", labA=" + labA + ", labB=" + labB + "]";
	}
}
