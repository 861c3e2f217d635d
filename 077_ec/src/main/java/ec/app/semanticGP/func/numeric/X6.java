/*
 * A terminal that reads argument 6 of each fitness case through Xn.
 */
package ec.app.semanticGP.func.numeric;

public final class X6 extends Xn
{
	public X6() {
		super((byte) 6);
	}

}
