/*
 * Carries one error message; the no-argument constructor leaves it empty, the other stores the
 * given string unchecked.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.model;

public class ValidationResult {
    public ValidationResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ValidationResult() {
    }

    private String errorMessage = "";

    public String getErrorMessage() {
        return errorMessage;
    }
}
