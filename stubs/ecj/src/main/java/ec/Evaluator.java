// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec;

/**
 * Evaluates individuals on its problem.
 */
public class Evaluator {
	public Problem p_problem;
}
