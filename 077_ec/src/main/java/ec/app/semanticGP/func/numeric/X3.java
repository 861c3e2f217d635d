/*
 * A terminal that reads argument 3 of each fitness case through Xn.
 */
package ec.app.semanticGP.func.numeric;

public final class X3 extends Xn {
	public X3() {
		super((byte) 3);
	}
}
