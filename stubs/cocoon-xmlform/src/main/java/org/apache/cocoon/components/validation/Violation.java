// Stand-in for the Cocoon XMLForm API (not served): only the members this project calls.
package org.apache.cocoon.components.validation;

/** A message about the value at one form path. */
public class Violation {
    private String path;
    private String message;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
