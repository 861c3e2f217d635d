/*
 * Holds the options for a release-email request as a bean bound to XML through its getter/setter
 * pairs: the silent flag, the recipient, the release name and the sub-release. Values are stored
 * as given, with no validation or defaults.
 */
package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class SendReleaseEmailParams {
    /**
     * This is a boxed Boolean, so an unset flag stays null rather than false.
     */
    private Boolean silentRelease;
    private String sendEmailTo;
    private String releaseName;
    private String subRelease;

    public Boolean getSilentRelease() {
        return silentRelease;
    }

    public void setSilentRelease(Boolean silentRelease) {
        this.silentRelease = silentRelease;
    }

    public String getSendEmailTo() {
        return sendEmailTo;
    }

    public void setSendEmailTo(String sendEmailTo) {
        this.sendEmailTo = sendEmailTo;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getSubRelease() {
        return subRelease;
    }

    public void setSubRelease(String subRelease) {
        this.subRelease = subRelease;
    }


}
