// Stand-in for the compliance scanner's collector API (not served): only the members this project calls.
package com.ibm.jac;

/** A failure of the collector framework itself. */
public class JACException extends Exception {
    public JACException(String message) {
        super(message);
    }
}
