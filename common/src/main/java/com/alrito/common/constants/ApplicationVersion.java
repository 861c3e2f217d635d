package com.alrito.common.constants;

import com.alrito.common.utils.GeneralSettings;

public class ApplicationVersion {

    /** The running program's version: its jar's Implementation-Version, else the setting application-version. */
    public static NamaAppVersionDTO toAppVersionDTO() {
        String version = ApplicationVersion.class.getPackage().getImplementationVersion();
        return new NamaAppVersionDTO(version != null ? version : GeneralSettings.getProperty("application-version"));
    }
}
