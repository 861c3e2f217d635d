// Stand-in for MicroEJ's ej.microvg image encoding API (not served): only the members 060_bravetor calls.
package ej.microvg.image;

import java.awt.Color;

import ej.microvg.image.pathdata.PathData;

/**
 * Encodes colors, gradients and path data for one output format of the vector image format.
 */
public class ImageGenerator {

	/** How path coordinates are stored: signed 8, 16 or 32 bit integers, or 32 bit floats. */
	public enum Format {
		S8, S16, S32, FP32
	}

	/** How a path's inside is found. */
	public enum FillRule {
		FILLRULE_NOZERO, FILLRULE_EVENODD;

		public byte toByte() {
			return (byte) ordinal();
		}
	}

	private final Format format;

	public ImageGenerator(Format format) {
		this.format = format;
	}

	public Format getFormat() {
		return format;
	}

	public PathData newPathData() {
		return new PathData();
	}

	/** ARGB, the alpha multiplied by the opacity. */
	public int encodeColor(Color color, float opacity) {
		int alpha = Math.round(color.getAlpha() * Math.max(0f, Math.min(1f, opacity)));
		return (alpha << 24) | (color.getRGB() & 0xFFFFFF);
	}

	/**
	 * The gradient as ints: the number of stops, the line's start and end (float bits), then each
	 * stop's ARGB color and its position (float bits).
	 */
	public int[] encodeGradient(Gradient gradient) {
		int[] colors = gradient.getColors();
		float[] positions = gradient.getPositions();
		int[] encoded = new int[5 + 2 * colors.length];
		encoded[0] = colors.length;
		encoded[1] = Float.floatToIntBits(gradient.getXStart());
		encoded[2] = Float.floatToIntBits(gradient.getYStart());
		encoded[3] = Float.floatToIntBits(gradient.getXEnd());
		encoded[4] = Float.floatToIntBits(gradient.getYEnd());
		for (int i = 0; i < colors.length; i++) {
			encoded[5 + 2 * i] = colors[i];
			encoded[6 + 2 * i] = Float.floatToIntBits(positions[i]);
		}
		return encoded;
	}
}
