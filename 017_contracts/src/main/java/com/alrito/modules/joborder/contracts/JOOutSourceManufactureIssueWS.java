/*
 * Binds the generic entity service proxy to the "JOOutSourceManufactureIssue" entity name, typed
 * for DTOJOOutSourceManufactureIssue records and EntityReferenceData references, with no added
 * behaviour.
 */
package com.alrito.modules.joborder.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.joborder.contracts.entities.DTOJOOutSourceManufactureIssue;

public class JOOutSourceManufactureIssueWS extends BaseEntityServiceProxy<DTOJOOutSourceManufactureIssue, EntityReferenceData> {
    public JOOutSourceManufactureIssueWS() {
        super("JOOutSourceManufactureIssue");
    }
}
