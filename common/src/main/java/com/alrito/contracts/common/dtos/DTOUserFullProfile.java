/*
 * Holds a profile's session limit, its auto-logout flag and its capability strings.
 */
package com.alrito.contracts.common.dtos;

import java.util.ArrayList;
import java.util.List;

/** The security profile a user works under: session limits and the capabilities it grants, as "EntityType.Capability". */
public class DTOUserFullProfile {
    private Integer maxLoginSessions;
    private Boolean autoLogoutWithMaxSessions;
    /**
     * Starts as an empty list, so a new profile grants nothing and DTOUser.userCan can call
     * contains on it. setCapabilities replaces this list with the one given.
     */
    private List<String> capabilities = new ArrayList<>();

    public Integer getMaxLoginSessions() {
        return maxLoginSessions;
    }

    public void setMaxLoginSessions(Integer maxLoginSessions) {
        this.maxLoginSessions = maxLoginSessions;
    }

    public Boolean getAutoLogoutWithMaxSessions() {
        return autoLogoutWithMaxSessions;
    }

    public void setAutoLogoutWithMaxSessions(Boolean autoLogoutWithMaxSessions) {
        this.autoLogoutWithMaxSessions = autoLogoutWithMaxSessions;
    }

    public List<String> getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(List<String> capabilities) {
        this.capabilities = capabilities;
    }
}
