// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.core;

/** An error whose message the host shows to the user as the function's error. */
public class FeedbackException extends Exception {
    public FeedbackException(String message) {
        super(message);
    }
}
