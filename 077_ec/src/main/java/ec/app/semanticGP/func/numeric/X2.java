/*
 * A terminal that reads argument 2 of each fitness case through Xn.
 */
package ec.app.semanticGP.func.numeric;

public final class X2 extends Xn
{
	public X2() {
		super((byte) 2);
	}

}
