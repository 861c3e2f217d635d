package de.weldevel.digitizer.auto;

import de.weldevel.digitizer.ArgbColor;

/**
 * Compares two {@link de.weldevel.digitizer.ArgbColor}'s with its CIELAB's <b>a</b> and <b>b</b>.<br>
 *
 */
public final class ColorComparatorAB extends ColorComparator {

	public ColorComparatorAB(double maxColorDiff, int alphaDiff) {
		super(maxColorDiff, alphaDiff);
	}

	/**
	 * Lightness is not compared here, unlike ColorComparatorLab. An alphaDiff of 0 requires
	 * identical alpha values.
	 */
	@Override
	public final boolean matches(ArgbColor a, ArgbColor b) {
		// Check color distance and alpha values
		final boolean valid =
			(a.abDistance(b) < maxColorDiff) &&
				(Math.abs(a.alpha - b.alpha) <= alphaDiff);
		return valid;
	}

	@Override
	public final String toString() {
		return "ColorComparatorAB [maxColorDiff=" + maxColorDiff +
				", alphaDiff=" + alphaDiff + "]";
	}
}
