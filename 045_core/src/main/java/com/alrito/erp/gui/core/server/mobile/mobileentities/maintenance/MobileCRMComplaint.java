/*
 * Maps a mobile complaint or suggestion onto DTOCRMComplaint. copyTo writes the suggestion text
 * into remarks, the suggestion type into type, the customer and responsible employee references,
 * and the picture into attachment1. copyFrom only delegates to the superclass, so these fields are
 * not filled from a DTO. createMobileDocFromDTO wraps a DTOCRMComplaint in a new instance.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.crm.contracts.entities.DTOCRMComplaint;

public class MobileCRMComplaint extends MobileDocumentFile<DTOCRMComplaint> {

    /**
     * Suggest ends up in the DTO's remarks and SuggestType in its type.
     */
    private String Suggest;
    private String SuggestType;
    private MobileAttachment picture;
    private MobileFileOrDocReference customer;
    private MobileFileOrDocReference responsibleEmployee;


    public MobileCRMComplaint() {
        super("CRMComplaint");
    }

    public MobileCRMComplaint(DTOCRMComplaint entity) {
        super(entity);
    }

    @Override
    public void copyTo(DTOCRMComplaint entity) {
        super.copyTo(entity);
        // Both fields are copied as they are, and null overwrites whatever the DTO held.
        entity.setRemarks(Suggest);
        entity.setType(SuggestType);
        // The customer and responsible employee go straight to toEntityRef, with no empty check as
        // in the CRM call mapping.
        entity.setCustomer(toEntityRef(customer));
        entity.setResponsibleEmployee(toEntityRef(responsibleEmployee));
        // "picture.png" is passed with the picture and the DTO's current attachment1, and the
        // result replaces attachment1.
        entity.setAttachment1(MobileAttachment.toLargeData(getPicture(), entity.getAttachment1(), "picture.png"));
    }

    @Override
    public void copyFrom(DTOCRMComplaint entity) {
        super.copyFrom(entity);
    }

    public String getSuggest() {
        return Suggest;
    }

    public void setSuggest(String suggest) {
        Suggest = suggest;
    }

    public String getSuggestType() {
        return SuggestType;
    }

    public void setSuggestType(String suggestType) {
        SuggestType = suggestType;
    }

    public MobileAttachment getPicture() {
        return picture;
    }

    public void setPicture(MobileAttachment picture) {
        this.picture = picture;
    }

    /**
     * The cast needs a DTOCRMComplaint argument, or it throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
        return (M) new MobileCRMComplaint((DTOCRMComplaint) dto);
    }

    public MobileFileOrDocReference getCustomer() {
        return customer;
    }

    public void setCustomer(MobileFileOrDocReference customer) {
        this.customer = customer;
    }

    public MobileFileOrDocReference getResponsibleEmployee() {
        return responsibleEmployee;
    }

    public void setResponsibleEmployee(MobileFileOrDocReference responsibleEmployee) {
        this.responsibleEmployee = responsibleEmployee;
    }
}
