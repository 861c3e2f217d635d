// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.gp;

/**
 * The nodes a tree may be built from.
 */
public class GPFunctionSet implements java.io.Serializable {
}
