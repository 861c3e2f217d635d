/*
 * Plain settings bean for one user: a level as text, a session limit, an auto-logout flag, an
 * ESS-login block, and references to a related entity and a users counter. The Boolean and Integer
 * fields are wrappers, so each can be null as well as set.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;

/** A user's own settings: level, session limits, the ESS block and the entity the user stands for. */
public class DTOUserSettings {
    private String userLevel;
    /**
     * DTOUserFullProfile has a field of the same name, but the two are separate values and nothing
     * here keeps them equal.
     */
    private Integer maxLoginSessions;
    private Boolean autoLogoutWithMaxSessions;
    private Boolean preventEssLogin;
    private EntityReferenceData relatedEntity;
    /**
     * DTOUser.fetchUsersCounter reads this value through the user's settings; it stays null until
     * set.
     */
    private EntityReferenceData usersCounter;

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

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

    public Boolean getPreventEssLogin() {
        return preventEssLogin;
    }

    public void setPreventEssLogin(Boolean preventEssLogin) {
        this.preventEssLogin = preventEssLogin;
    }

    public EntityReferenceData getRelatedEntity() {
        return relatedEntity;
    }

    public void setRelatedEntity(EntityReferenceData relatedEntity) {
        this.relatedEntity = relatedEntity;
    }

    public EntityReferenceData getUsersCounter() {
        return usersCounter;
    }

    public void setUsersCounter(EntityReferenceData usersCounter) {
        this.usersCounter = usersCounter;
    }
}
