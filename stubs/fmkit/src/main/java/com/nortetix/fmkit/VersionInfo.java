// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit;

public class VersionInfo {
    private final byte major;
    private final byte minor;
    private final String release;
    private final String date;

    public VersionInfo(byte major, byte minor, String release, String date) {
        this.major = major;
        this.minor = minor;
        this.release = release;
        this.date = date;
    }

    @Override
    public String toString() {
        return major + "." + minor + " (" + release + ", " + date + ")";
    }
}
