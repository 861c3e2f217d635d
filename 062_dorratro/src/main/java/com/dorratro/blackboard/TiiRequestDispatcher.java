package com.dorratro.blackboard;

/**
 * Values of the Turnitin API requests.
 */
public final class TiiRequestDispatcher {

    /** The API host used when the settings name none. */
    public static final String EXTERNAL_URL = "localhost";

    /** User type: instructor. */
    public static final int INSTRUCTOR = 2;

    /** Function: list the submissions of an assignment (its inbox). */
    public static final int FID_VIEW_INBOX = 10;

    /** Command: answer with XML, without logging the user in. */
    public static final int FCMD_NOT_LOGGED_IN = 2;

    private TiiRequestDispatcher() {
    }
}
