package de.weldevel.digitizer.auto;

import de.weldevel.digitizer.ArgbColor;

/**
 * Tells {@link PathTracer} whether a pixel still belongs to the traced line: it must lie in the
 * image and match the line colour.
 */
public final class PixelSampler {
	private final ArgbImageReader reader;
	private final ColorComparator comparator;
	private final ArgbColor lineColor;

	public PixelSampler(ArgbImageReader reader, ColorComparator comparator, ArgbColor lineColor) {
		this.reader = reader;
		this.comparator = comparator;
		this.lineColor = lineColor;
	}

	/**
	 * @param recycleLab receives the pixel's colour
	 * @return if the pixel lies in the image and matches the line colour
	 */
	public final boolean sample(int x, int y, ArgbColor recycleLab) {
		if (!reader.getBounds().contains(x, y)) {
			return false;
		}
		return comparator.matches(reader.readPixel(x, y, recycleLab), lineColor);
	}
}
