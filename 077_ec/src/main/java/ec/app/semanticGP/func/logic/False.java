package ec.app.semanticGP.func.logic;

/**
 * The constant false, as a node of its own for function sets.
 */
@SuppressWarnings("serial")
public final class False extends Constant
{
	public False() {
		super(false);
	}
}
