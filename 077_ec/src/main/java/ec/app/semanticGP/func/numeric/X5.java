/*
 * A terminal that reads argument 5 of each fitness case through Xn.
 */
package ec.app.semanticGP.func.numeric;

public final class X5 extends Xn
{
	public X5() {
		super((byte) 5);
	}

}
