/*
 * Converts CRM follow-ups between DTOCRMFollowUp and a mobile form with date, time and type
 * strings plus a related-record reference. copyFrom formats the date, then the time against that
 * date, and wraps the related record. copyTo writes the date, time and type only when they are
 * non-empty, so blank mobile values keep the DTO's current ones. The related record is written on
 * every call, and an empty reference becomes null.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.crm.contracts.entities.DTOCRMFollowUp;

public class MobileCRMFollowUp extends MobileDocumentFile<DTOCRMFollowUp> {

    private String followUpDate;
    private String followUpTime;
    private String followUpType;
    private MobileFileOrDocReference relatedRecord;

    public MobileCRMFollowUp() {
        super("CRMFollowUp");
    }

    public MobileCRMFollowUp(DTOCRMFollowUp entity) {
        super(entity);
    }

    @Override
    public void copyFrom(DTOCRMFollowUp entity) {
        super.copyFrom(entity);
        setFollowUpDate(convertDateToString(entity.getFollowUpDate()));
        // The time is formatted against the DTO's follow-up date, the same date formatted on the
        // line above.
        setFollowUpTime(convertTimeToString(entity.getFollowUpTime(), entity.getFollowUpDate()));
        setFollowUpType(entity.getFollowUpType());
        setRelatedRecord(new MobileFileOrDocReference(entity.getRelatedRecord()));
    }

    @Override
    public void copyTo(DTOCRMFollowUp entity) {
        super.copyTo(entity);
        // The date is parsed only when given. For example, followUpDate "" leaves the DTO's
        // follow-up date untouched and does not clear it.
        if (ObjectChecker.isNotEmptyOrNull(getFollowUpDate()))
            entity.setFollowUpDate(convertStringToDate(getFollowUpDate()));
        // The time follows the same rule: an empty string keeps the DTO's existing follow-up time.
        if (ObjectChecker.isNotEmptyOrNull(getFollowUpTime()))
            entity.setFollowUpTime(convertStringToTime(getFollowUpTime()));
        
        // The type is copied only when non-empty, so a blank type never overwrites a stored one.
        if (ObjectChecker.isNotEmptyOrNull(getFollowUpType()))
            entity.setFollowUpType(getFollowUpType());
        // Unlike the three fields above, the related record is always written, so an empty
        // reference clears it on the DTO.
        entity.setRelatedRecord(toEntityRefOrNull(getRelatedRecord()));
    }
    
    /**
     * A reference counts as empty when it is null or its getNamaId() is empty or null, and gives
     * null. Otherwise toEntityRef converts it.
     */
    private EntityReferenceData toEntityRefOrNull(MobileFileOrDocReference reference) {
        if (reference == null || ObjectChecker.isEmptyOrNull(reference.getNamaId()))
            return null;
        return toEntityRef(reference);
    }

    /**
     * The unchecked cast needs a DTOCRMFollowUp argument, or it throws ClassCastException.
     */
    @Override
    public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
        return (M) new MobileCRMFollowUp((DTOCRMFollowUp) dto);
    }

    public String getFollowUpDate() {
        return followUpDate;
    }

    public void setFollowUpDate(String followUpDate) {
        this.followUpDate = followUpDate;
    }

    public String getFollowUpTime() {
        return followUpTime;
    }

    public void setFollowUpTime(String followUpTime) {
        this.followUpTime = followUpTime;
    }

    public String getFollowUpType() {
        return followUpType;
    }

    public void setFollowUpType(String followUpType) {
        this.followUpType = followUpType;
    }

    public MobileFileOrDocReference getRelatedRecord() {
        return relatedRecord;
    }

    public void setRelatedRecord(MobileFileOrDocReference relatedRecord) {
        this.relatedRecord = relatedRecord;
    }

}
