/*
 * invert results: an empty array means any value fits, and one null means none fits.
 */
package ec.app.semanticGP.func.numeric;

class Inversions
{
	final static Double[] DONT_CARE = new Double[0];
	final static Double[] INCONSISTENT = new Double[] { null };
}
