/*
 * Bundles, for each client state, what the status dialog shows and allows. This covers whether
 * Start and Stop are enabled, the status text colour and label, a fixed version text and the
 * action name used to pick a client service. The controller maps each checked status to one
 * constant.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.core.ui.enums;

import java.awt.Color;

public enum StatusDialogState {
    /**
     * Forest green as RGB 34,139,34. The empty version goes unused because the controller fetches
     * a live version for this state.
     */
    CLIENT_IS_RUNNING(false, true, new Color(34,139,34), "", "Running", "Stop"), 
    /**
     * The empty action name means neither button can lead to an action while updating.
     */
    CLIENT_IS_UPDATING(false, false, Color.BLUE, "", "Updating", ""),
    CLIENT_NOT_RUNNING(true, false, Color.RED, "Unknown", "Not running", "Start")
    ;
    
    private boolean canBeStarted;
    private boolean canBeStopped;
    private Color textColor;
    private String version;
    private String runningLabel;
    private String desiredAction;

    StatusDialogState(boolean canBeStarted, boolean canBeStopped, Color textColor, String version, String runningLabel, String desiredAction) {
        this.canBeStarted = canBeStarted;
        this.canBeStopped = canBeStopped;
        this.textColor = textColor;
        this.version = version;
        this.runningLabel = runningLabel;
        this.desiredAction = desiredAction;
    }

    public boolean isCanBeStarted() {
        return canBeStarted;
    }

    public boolean isCanBeStopped() {
        return canBeStopped;
    }

    public Color getTextColor() {
        return textColor;
    }

    public String getVersion() {
        return version;
    }

    public String getRunningLabel() {
        return runningLabel;
    }

    public String getDesiredAction() {
        return desiredAction;
    }
}
