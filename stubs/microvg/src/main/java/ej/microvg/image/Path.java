// Stand-in for MicroEJ's ej.microvg image encoding API (not served): only the members 060_bravetor calls.
package ej.microvg.image;

import ej.microvg.image.pathdata.PathData;

/**
 * A path that can write its commands into path data, with its bounds.
 */
public interface Path {
	void encode(PathData pathData);

	double getMinX();

	double getMaxX();

	double getMinY();

	double getMaxY();
}
