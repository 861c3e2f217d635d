/*
 * Holds a single notification id text with a plain getter and setter.
 */
package com.alrito.common.layout.edit;

public class CustomizedGUIActionInfo {
    private String notificationId;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
}
