/*
 * Specializes the generic entity service base for DTOCPAProjectExpenseItem with
 * EntityReferenceData references, and its constructor hands "CPAProjectExpenseItem" to the base.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjectExpenseItem;

public class CPAProjectExpenseItemWS extends BaseEntityServiceProxy<DTOCPAProjectExpenseItem , EntityReferenceData>{

    public CPAProjectExpenseItemWS() {
        super("CPAProjectExpenseItem");
    }
}
