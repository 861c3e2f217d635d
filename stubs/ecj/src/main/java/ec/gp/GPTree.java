// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.gp;

/**
 * One tree of an individual; child is its root node.
 */
public class GPTree implements GPNodeParent, java.io.Serializable {
	public GPNode child;
}
