package com.alrito.contracts.common.dtos;

public class DTOContactInfo {
    private Object telephone1;
    private Object telephone2;
    private Object mobile;
    private Object faxNumber;
    private Object website;
    private Object email;
    private Object address;

    public Object getTelephone1() {
        return telephone1;
    }

    public Object getTelephone2() {
        return telephone2;
    }

    public Object getMobile() {
        return mobile;
    }

    public Object getFaxNumber() {
        return faxNumber;
    }

    public Object getWebsite() {
        return website;
    }

    public Object getEmail() {
        return email;
    }

    public Object getAddress() {
        return address;
    }
}
