/*
 * Holds a path string and a disambiguate flag on a ServiceRequest; the flag defaults to false when
 * unset.
 */
package com.alrito.contracts.common.dtos.requests;

public class GenNestParams extends ServiceRequest {
    private String path;
    private boolean disambiguate;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDisambiguate() {
        return disambiguate;
    }

    public void setDisambiguate(boolean disambiguate) {
        this.disambiguate = disambiguate;
    }
}
