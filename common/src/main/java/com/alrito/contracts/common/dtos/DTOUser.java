package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.List;

public class DTOUser {
    private Object password;
    private String loginId;
    private Object settings;
    private Object fullProfile;
    private Object id;
    private String name1;
    private Object name2;
    private Object code;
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

    public Object getId() {
        return id;
    }

    public String getName1() {
        return name1;
    }

    public Object getName2() {
        return name2;
    }

    public Object getCode() {
        return code;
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
}
