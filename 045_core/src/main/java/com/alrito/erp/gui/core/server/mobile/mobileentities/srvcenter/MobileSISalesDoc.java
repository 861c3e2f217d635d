/*
 * Generic mobile converter for sub-item sales documents, also serving as base class for
 * MobileSIAllocation. It turns sub-item sales lines into MobileSISalesDocLine and rebuilds a
 * document of this same class from a DTO.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.srvcenter;

import com.alrito.common.fieldids.MobileEntityTypesSuggester;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileSalesDoc;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSubItemSalesDocsLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIAbsSalesDoc;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import java.util.List;

public class MobileSISalesDoc<T extends DTOSIAbsSalesDoc, L extends MobileSISalesDocLine> extends MobileSalesDoc<T, L> {
    public MobileSISalesDoc() {
        setAllowedTypes(subItemSalesDocsWithoutDedicatedConverter());
    }

    public MobileSISalesDoc(T entity) {
        super(entity);
    }

    /**
     * Fetches the suggested sub-item sales document types and removes SIAllocation and
     * SISalesOrder, so the no-arg instance doesn't accept those two types; SIAllocation is taken
     * by MobileSIAllocation. The fetched list is changed in place and then returned.
     */
    private static List<String> subItemSalesDocsWithoutDedicatedConverter() {
        List<String> types = MobileEntityTypesSuggester.fetchSubItemSalesDocuments();
        types.removeAll(List.of("SIAllocation", "SISalesOrder"));
        return types;
    }

    @Override
    public L createLineFrom(DTOBasicSCDocumentLine line) {
        if (line instanceof DTOAbsSubItemSalesDocsLine) {
            return (L) new MobileSISalesDocLine((DTOAbsSubItemSalesDocsLine) line);
        }
        return super.createLineFrom(line);
    }

    @Override
    public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
        // The dto must be a DTOSIAbsSalesDoc, or the cast throws ClassCastException.
        return (M) new MobileSISalesDoc<>((DTOSIAbsSalesDoc) dto);
    }
}
