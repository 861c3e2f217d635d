/*
 * Gives the site sequence as a constant: getSiteSequence always returns zero.
 */
package com.alrito.common.utils;

public class ReplicationSiteSettings {

    public static int getSiteSequence() {
        return 0;
    }
}
