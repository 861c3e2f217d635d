// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.gp;

/**
 * The type a node returns, for typed trees.
 */
public class GPType implements java.io.Serializable {
}
