/*
 * Converts service-center allocation documents between their DTO and mobile form. It reuses the
 * generic sub-item sales document behaviour and swaps in allocation-specific lines and document
 * instances.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.srvcenter;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.modules.srvcenter.contracts.details.DTOSIAllocationLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIAllocation;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

public class MobileSIAllocation extends MobileSISalesDoc<DTOSIAllocation, MobileSIAllocationLine> {
    public MobileSIAllocation() {
        // The implicit super() has already set the parent's broader type list, so this call
        // replaces it and limits the no-arg instance to the single allocation type.
        setAllowedTypes(CollectionsUtility.asList(new String[]{"SIAllocation"}));
    }

    public MobileSIAllocation(DTOSIAllocation entity) {
        super(entity);
    }

    @Override
    public MobileSIAllocationLine createLineFrom(DTOBasicSCDocumentLine line) {
        if (line instanceof DTOSIAllocationLine) {
            return new MobileSIAllocationLine((DTOSIAllocationLine) line);
        }
        return super.createLineFrom(line);
    }

    @Override
    public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
        return (M) new MobileSIAllocation((DTOSIAllocation) dto);
    }
}
