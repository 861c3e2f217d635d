package ec.app.semanticGP.func.logic;

class Inversions
{
	/**
	 * DONT_CARE (empty) means any value fits. INCONSISTENT (a single null) means no value fits.
	 */
	final static Boolean[] DONT_CARE = new Boolean[0];
	final static Boolean[] INCONSISTENT = new Boolean[] { null };
}
