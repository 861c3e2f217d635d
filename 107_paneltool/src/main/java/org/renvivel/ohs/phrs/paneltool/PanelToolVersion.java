package org.renvivel.ohs.phrs.paneltool;

import org.renvivel.ohs.apps.OHSVersion;

/**
 * Provides the version string of the PanelTool application.
 */
public class PanelToolVersion extends OHSVersion {
    public static void main(String [] args){
    }

    /**
     * Version string stored under the key paneltool-version.
     */
    public static String getVersion(){

        return OHSVersion.getVersion("paneltool-version");

    }

}
