/*
 * A user record built on MasterFileDTO, holding the login id, password, own settings, full
 * security profile, alternative users and a linked employee reference. The two helper methods read
 * through the nested settings and profile, so callers need not null-check those objects first.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.List;

public class DTOUser extends MasterFileDTO {
    private String password;
    private String loginId;
    private DTOUserSettings settings;
    private DTOUserFullProfile fullProfile;
    private List<DTOUser> alternativeUsers;
    private EntityReferenceData employee;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginId() {
        return loginId;
    }

    public DTOUserSettings getSettings() {
        return settings;
    }

    public DTOUserFullProfile getFullProfile() {
        return fullProfile;
    }

    public List<DTOUser> getAlternativeUsers() {
        return alternativeUsers;
    }

    public EntityReferenceData getEmployee() {
        return employee;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setSettings(DTOUserSettings settings) {
        this.settings = settings;
    }

    public void setFullProfile(DTOUserFullProfile fullProfile) {
        this.fullProfile = fullProfile;
    }

    /** The users counter whose licensed count this user's logins take from, as the settings name it. */
    public EntityReferenceData fetchUsersCounter() {
        // Returns null when the user has no settings; otherwise it returns whatever the settings
        // hold, which may itself be null.
        return settings == null ? null : settings.getUsersCounter();
    }

    /** Whether the user's profile grants the capability on the entity type. */
    public boolean userCan(String entityType, String capability) {
        // The key is built as the entity type, a dot and the capability, then matched exactly and
        // case-sensitively by List.contains. For example, type Customer with capability Update
        // looks for Customer.Update. A user with no profile always gets false.
        return fullProfile != null && fullProfile.getCapabilities().contains(entityType + "." + capability);
    }
}
