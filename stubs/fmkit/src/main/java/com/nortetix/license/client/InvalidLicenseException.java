// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.license.client;

public class InvalidLicenseException extends Exception {
    public InvalidLicenseException(String message) {
        super(message);
    }
}
