/*
 * Types the generic entity service base to DTOCPAProject and EntityReferenceData, naming the
 * entity "CPAProject" through the base constructor.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProject;

public class CPAProjectWS extends BaseEntityServiceProxy<DTOCPAProject , EntityReferenceData> {

    public CPAProjectWS() {
        super("CPAProject");
    }
}
