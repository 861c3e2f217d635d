package de.weldevel.digitizer.auto;

import de.weldevel.digitizer.ArgbColor;

/**
 * Compares two {@link de.weldevel.digitizer.ArgbColor}'s<br>
 * <strong>Abstract class, use its implementations.</strong>
 *
 * @see de.weldevel.digitizer.auto.ColorComparatorAB
 * @see de.weldevel.digitizer.auto.ColorComparatorLab
 */
public abstract class ColorComparator {
	/**
	 * Both comparators require the colour distance to be strictly below maxColorDiff. The alpha
	 * difference may equal alphaDiff.
	 */
	double maxColorDiff;

	int alphaDiff;

	/**
	 *
	 * @param maxColorDiff
	 * @param alphaDiff
	 */
	public ColorComparator(double maxColorDiff, int alphaDiff) {
		this.maxColorDiff = maxColorDiff;
		this.alphaDiff = alphaDiff;
	}

	/**
	 *
	 * @param a
	 * @param b
	 * @return if both colors match
	 */
	public abstract boolean matches(ArgbColor a, ArgbColor b);
}
