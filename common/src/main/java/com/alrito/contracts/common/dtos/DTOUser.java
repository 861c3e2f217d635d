package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.List;

public class DTOUser extends MasterFileDTO {
    private Object password;
    private String loginId;
    private Object settings;
    private Object fullProfile;
    private List<DTOUser> alternativeUsers;
    private EntityReferenceData employee;

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public String getLoginId() {
        return loginId;
    }

    public Object getSettings() {
        return settings;
    }

    public Object getFullProfile() {
        return fullProfile;
    }

    public List<DTOUser> getAlternativeUsers() {
        return alternativeUsers;
    }

    public EntityReferenceData getEmployee() {
        return employee;
    }

    public EntityReferenceData fetchUsersCounter() {
        return null;
    }

    public boolean userCan(String arg0, String arg1) {
        return false;
    }
}
