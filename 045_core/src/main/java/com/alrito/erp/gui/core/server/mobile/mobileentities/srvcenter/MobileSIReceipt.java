/*
 * Converts service-center receipt documents between the DTO and mobile form on top of the basic
 * supply-chain document, adding a supplier reference. copyFromEntity reads the supplier after the
 * parent has copied the common fields, and copyTo writes it back after the parent. createLineFrom
 * turns sub-item purchase lines into receipt lines.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.srvcenter;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileBasicSCDocument;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSubItemPurchaseDocsLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIReceipt;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

public class MobileSIReceipt extends MobileBasicSCDocument<DTOSIReceipt, MobileSIReceiptLine> {
    private MobileFileOrDocReference supplier;

    public MobileSIReceipt() {
        // Only the no-arg constructor limits the allowed types to receipts; the entity constructor
        // leaves that to the parent.
        setAllowedTypes(CollectionsUtility.asList(new String[]{"SIReceipt"}));
    }

    public MobileSIReceipt(DTOSIReceipt entity) {
        super(entity);
    }

    @Override
    public void copyTo(DTOSIReceipt entity) {
        super.copyTo(entity);
        // The mobile supplier, converted by toEntityRef, goes first into getFirstNotEmptyObj and
        // the entity's current supplier second.
        entity.setSupplier((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(getSupplier()), entity.getSupplier()));
    }

    @Override
    public void copyFromEntity(DTOSIReceipt entity) {
        super.copyFromEntity(entity);
        setSupplier(new MobileFileOrDocReference(entity.getSupplier()));
    }

    @Override
    public MobileSIReceiptLine createLineFrom(DTOBasicSCDocumentLine line) {
        // Any sub-item purchase line, not only receipt lines, becomes a MobileSIReceiptLine; other
        // lines fall back to the parent's conversion.
        if (line instanceof DTOAbsSubItemPurchaseDocsLine) {
            return new MobileSIReceiptLine((DTOAbsSubItemPurchaseDocsLine) line);
        }
        return super.createLineFrom(line);
    }

    @Override
    public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
        return (M) new MobileSIReceipt((DTOSIReceipt) dto);
    }

    public MobileFileOrDocReference getSupplier() {
        return supplier;
    }

    public void setSupplier(MobileFileOrDocReference supplier) {
        this.supplier = supplier;
    }
}
