/*
 * Holds a party's contact details. Two phone numbers, a mobile, an email and a postal address have
 * get/set pairs, while the fax number and website are untyped and can only be read here.
 */
package com.alrito.contracts.common.dtos;

public class DTOContactInfo {
    private String telephone1;
    private String mobile;
    private String email;
    /**
     * The setter keeps the given address object itself, so later changes to that object show
     * through this contact info.
     */
    private DTOAddress address;
    private String telephone2;
    private Object faxNumber;
    private Object website;

    public String getTelephone1() {
        return telephone1;
    }

    public void setTelephone1(String telephone1) {
        this.telephone1 = telephone1;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public DTOAddress getAddress() {
        return address;
    }

    public void setAddress(DTOAddress address) {
        this.address = address;
    }

    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

    public Object getFaxNumber() {
        return faxNumber;
    }

    public Object getWebsite() {
        return website;
    }
}
