/*
 * Carries application-wide defaults through plain get/set pairs. The default email and server URL
 * are text, while the default admin PIN and printing SDK version are held as EntityReferenceData
 * references rather than as values.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOAppsDefaultSettings {
    private String defaultEmail;
    private EntityReferenceData defaultAdminPin;
    private EntityReferenceData defaultPrintingSdkVersion;
    /**
     * The setter stores the text exactly as given; no format or trailing-slash check is made here.
     */
    private String serverUrl;

    public String getDefaultEmail() {
        return defaultEmail;
    }

    public void setDefaultEmail(String defaultEmail) {
        this.defaultEmail = defaultEmail;
    }

    public EntityReferenceData getDefaultAdminPin() {
        return defaultAdminPin;
    }

    public void setDefaultAdminPin(EntityReferenceData defaultAdminPin) {
        this.defaultAdminPin = defaultAdminPin;
    }

    public EntityReferenceData getDefaultPrintingSdkVersion() {
        return defaultPrintingSdkVersion;
    }

    public void setDefaultPrintingSdkVersion(EntityReferenceData defaultPrintingSdkVersion) {
        this.defaultPrintingSdkVersion = defaultPrintingSdkVersion;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
