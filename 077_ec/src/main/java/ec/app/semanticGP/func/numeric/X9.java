/*
 * A terminal that reads argument 9 of each fitness case through Xn.
 */
package ec.app.semanticGP.func.numeric;

public final class X9 extends Xn
{
	public X9() {
		super((byte) 9);
	}

}
