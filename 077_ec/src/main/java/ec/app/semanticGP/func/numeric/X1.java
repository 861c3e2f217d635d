/*
 * A terminal that reads argument 1 of each fitness case through Xn.
 */
package ec.app.semanticGP.func.numeric;

public final class X1 extends Xn
{
	public X1() {
		super((byte) 1);
	}
}
