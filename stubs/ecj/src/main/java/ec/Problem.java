// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec;

/**
 * The problem a run solves; the application subclasses it.
 */
public abstract class Problem {
}
