/*
 * Gives DTOCPATemplateProject a service built on the shared entity base, with EntityReferenceData
 * references and the "CPATemplateProject" entity name passed to super.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATemplateProject;

public class CPATemplateProjectWS extends BaseEntityServiceProxy<DTOCPATemplateProject , EntityReferenceData>{

    public CPATemplateProjectWS() {
        super("CPATemplateProject");
    }
}
