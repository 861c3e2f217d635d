/*
 * Holds one unavailability line for a technician: a day, start and end times, full start and end
 * date-times, and remarks. All seven values are independent properties. The class does not derive
 * the date-times from the day and the times, and it does not check that the start comes before the
 * end.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianUnavailabilityLine extends DTODetailLineWithAdditional implements Serializable {

    /**
     * A java.util.Date always holds a full instant, so the day field and the time-only fields each
     * carry both a date part and a time part, and the code that reads them decides which part
     * counts.
     */
    private Date day;
    public Date getDay() {
        return day;
    }

    private Date fromDateTime;
    public Date getFromDateTime() {
        return fromDateTime;
    }

    private Date fromTime;
    public Date getFromTime() {
        return fromTime;
    }

    private Date toDateTime;
    public Date getToDateTime() {
        return toDateTime;
    }

    private Date toTime;
    public Date getToTime() {
        return toTime;
    }

    private EntityReferenceData technician;
    public EntityReferenceData getTechnician() {
        return technician;
    }

    private String remarks;
    public String getRemarks() {
        return remarks;
    }

    public void setDay(Date day) {
        this.day = day;
    }

    public void setFromDateTime(Date fromDateTime) {
        this.fromDateTime = fromDateTime;
    }

    public void setFromTime(Date fromTime) {
        this.fromTime = fromTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTechnician(EntityReferenceData technician) {
        this.technician = technician;
    }

    public void setToDateTime(Date toDateTime) {
        this.toDateTime = toDateTime;
    }

    public void setToTime(Date toTime) {
        this.toTime = toTime;
    }

}
