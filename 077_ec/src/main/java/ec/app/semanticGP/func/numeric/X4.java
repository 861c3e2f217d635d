/*
 * A terminal that reads argument 4 of each fitness case through Xn.
 */
package ec.app.semanticGP.func.numeric;

public final class X4 extends Xn
{
	public X4() {
		super((byte) 4);
	}

}
