/*
 * A terminal that reads argument 8 of each fitness case through Xn.
 */
package ec.app.semanticGP.func.numeric;

public final class X8 extends Xn {
	public X8() {
		super((byte) 8);
	}
}
