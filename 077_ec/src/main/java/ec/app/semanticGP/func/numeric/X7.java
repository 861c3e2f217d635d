/*
 * A terminal that reads argument 7 of each fitness case through Xn.
 */
package ec.app.semanticGP.func.numeric;

public final class X7 extends Xn
{
	public X7() {
		super((byte) 7);
	}

}
