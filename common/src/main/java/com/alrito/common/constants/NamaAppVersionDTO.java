package com.alrito.common.constants;

/** The version a mobile app is told the server runs. */
public class NamaAppVersionDTO {

    private String version;

    public NamaAppVersionDTO() {
    }

    public NamaAppVersionDTO(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
