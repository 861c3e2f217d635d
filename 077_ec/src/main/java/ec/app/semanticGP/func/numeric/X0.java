/*
 * A terminal that reads argument 0 of each fitness case through Xn.
 */
package ec.app.semanticGP.func.numeric;

public final class X0 extends Xn
{
	public X0() {
		super((byte) 0);
	}
}
