/*
 * Stores the login details for one mail host: a numeric user id, user name, password, host name
 * and an int host type, each with a plain getter and setter. It extends Account, so it also
 * carries the inherited public myUser field. Nothing checks the values, so unset strings stay null
 * and unset ints stay 0. The id setter is spelled setuserId, with a lowercase u, while its getter
 * is getUserId.
 */
package com.dalviren.koalaExpert.util;

public class EmailAccount extends Account {

    int userId;
    String userName;
    String password;
    String host;
    int hostType;

    public EmailAccount() {
    }

    public String getUserName() {
        return userName;
    }

    ;

    public String getPassword() {
        return password;
    }

    ;

    public String getHost() {
        return host;
    }

    ;

    public int getHostType() {
        return hostType;
    }

    ;

    public int getUserId() {
        return userId;
    }

    public void setUserName(String newValue) {
        userName = newValue;
    }

    ;

    public void setPassword(String newValue) {
        password = newValue;
    }

    ;

    public void setHost(String newValue) {
        host = newValue;
    }

    ;

    public void setHostType(int newValue) {
        hostType = newValue;
    }

    ;

    public void setuserId(int newValue) {
        userId = newValue;
    }
}
