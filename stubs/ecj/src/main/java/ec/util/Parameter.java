// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.util;

/**
 * A dotted parameter name, e.g. "pop.subpop.0.size".
 */
public class Parameter implements java.io.Serializable {

	public final String param;

	public Parameter(String s) {
		param = s;
	}

	public Parameter push(String s) {
		return new Parameter(param + "." + s);
	}

	@Override
	public String toString() {
		return param;
	}
}
