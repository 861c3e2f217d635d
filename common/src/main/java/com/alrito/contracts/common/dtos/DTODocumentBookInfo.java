/*
 * Holds a single book setting as a Boolean wrapper, so it can be null as well as true or false,
 * and readers must handle all three.
 */
package com.alrito.contracts.common.dtos;

/** The settings of a document book. */
public class DTODocumentBookInfo {
    private Boolean doNotReplaceDimsWithPublic;

    public Boolean getDoNotReplaceDimsWithPublic() {
        return doNotReplaceDimsWithPublic;
    }

    public void setDoNotReplaceDimsWithPublic(Boolean doNotReplaceDimsWithPublic) {
        this.doNotReplaceDimsWithPublic = doNotReplaceDimsWithPublic;
    }
}
