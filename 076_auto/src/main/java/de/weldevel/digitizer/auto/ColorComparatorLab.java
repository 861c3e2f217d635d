package de.weldevel.digitizer.auto;

import de.weldevel.digitizer.ArgbColor;

/**
 * Compares two {@link de.weldevel.digitizer.ArgbColor}'s with its CIELAB's <b>L</b>, <b>a</b> and <b>b</b>.<br>
 *
 */
public final class ColorComparatorLab extends ColorComparator {

	public ColorComparatorLab(double maxColorDiff, int alphaDiff) {
		super(maxColorDiff, alphaDiff);
	}

	/**
	 * The colour bound is strict and the alpha bound inclusive, so an alphaDiff of 0 requires
	 * identical alpha values.
	 */
	@Override
	public final boolean matches(ArgbColor a, ArgbColor b) {
		// Check color distance and alpha values
		final boolean valid =
			(a.labDistance(b) < maxColorDiff) &&
				(Math.abs(a.alpha - b.alpha) <= alphaDiff);
		return valid;
	}

	@Override
	public final String toString() {
		return "ColorComparatorLab [maxColorDiff=" + maxColorDiff +
				", alphaDiff=" + alphaDiff + "]";
	}
}
