// Stand-in for MicroEJ's ej.microvg image encoding API (not served): only the members 060_bravetor calls.
package ej.microvg.image;

/**
 * A linear gradient: a line and the ARGB colors at positions 0 to 1 along it.
 */
public interface Gradient {
	float getXStart();

	float getYStart();

	float getXEnd();

	float getYEnd();

	int[] getColors();

	float[] getPositions();
}
