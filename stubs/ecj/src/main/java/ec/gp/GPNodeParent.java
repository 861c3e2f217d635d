// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.gp;

/**
 * What a node hangs from: a tree or another node.
 */
public interface GPNodeParent {
}
