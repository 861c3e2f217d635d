// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec;

/**
 * The run's messages.
 */
public class Output {
	public void message(String s) {
		System.out.println(s);
	}
}
