// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec;

/**
 * Collects statistics of a run; applications subclass it.
 */
public class Statistics {
}
