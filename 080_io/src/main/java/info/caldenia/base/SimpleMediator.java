package info.caldenia.base;

import org.graphdrawing.graphml.P.V;

/**
 * A mediator without user interface, as used by batch runs.
 */
public class SimpleMediator implements Mediator {
	private final Mediator parent;

	/** parent: the mediator this one works for, or null. */
	public SimpleMediator(Mediator parent) {
		this.parent = parent;
	}

	public Mediator getParent() {
		return parent;
	}

	public Network createNetwork() {
		return new Network(new V());
	}
}
