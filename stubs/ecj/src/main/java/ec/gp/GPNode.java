// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.gp;

import ec.EvolutionState;
import ec.util.Parameter;

/**
 * A node of a GP tree.
 */
public abstract class GPNode implements GPNodeParent, Cloneable, java.io.Serializable {

	public GPNode[] children;
	public GPNodeParent parent;
	public byte argposition;

	public void setup(EvolutionState state, Parameter base) {
	}

	/** Gives a node with random content (such as a constant) a new value. */
	public void resetNode(EvolutionState state, int thread) {
	}

	/** A copy of this node alone, with an empty children array of the same length. */
	public GPNode lightClone() {
		try {
			GPNode node = (GPNode) clone();
			node.children = new GPNode[children.length];
			return node;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	/** A deep copy of the tree rooted here, with the subtree oldSubtree (by identity) replaced by newSubtree. */
	public GPNode cloneReplacing(GPNode newSubtree, GPNode oldSubtree) {
		if (this == oldSubtree) {
			return newSubtree.cloneReplacing(null, null);
		}
		GPNode node = lightClone();
		for (int x = 0; x < children.length; x++) {
			node.children[x] = children[x].cloneReplacing(newSubtree, oldSubtree);
			node.children[x].parent = node;
			node.children[x].argposition = (byte) x;
		}
		return node;
	}

	/** A hash of this node alone, agreeing with nodeEquals. */
	public int nodeHashCode() {
		return getClass().hashCode();
	}

	/** Whether this node alone equals another, children aside. */
	public boolean nodeEquals(GPNode node) {
		return getClass() == node.getClass() && children.length == node.children.length;
	}

	/** Whether the trees rooted here and at node are the same. */
	public boolean rootedTreeEquals(GPNode node) {
		if (!nodeEquals(node)) {
			return false;
		}
		for (int x = children.length - 1; x >= 0; x--) {
			if (!children[x].rootedTreeEquals(node.children[x])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The tree as a C-like expression: binary nodes as "(a op b)" when useOperatorForm, others as
	 * "name(a, b)"; terminals as their name, or "name()" unless printTerminalsAsVariables.
	 */
	public String makeCTree(boolean parentMadeParens, boolean printTerminalsAsVariables, boolean useOperatorForm) {
		if (children.length == 0) {
			return printTerminalsAsVariables ? toString() : toString() + "()";
		}
		if (children.length == 2 && useOperatorForm) {
			String s = children[0].makeCTree(false, printTerminalsAsVariables, useOperatorForm) + " " + toString() + " "
					+ children[1].makeCTree(false, printTerminalsAsVariables, useOperatorForm);
			return parentMadeParens ? s : "(" + s + ")";
		}
		StringBuilder s = new StringBuilder(toString()).append('(');
		for (int x = 0; x < children.length; x++) {
			if (x > 0) {
				s.append(", ");
			}
			s.append(children[x].makeCTree(true, printTerminalsAsVariables, useOperatorForm));
		}
		return s.append(')').toString();
	}

	@Override
	public abstract String toString();
}
