/*
 * Holds one booking-settings detail line as a mutable bean: a slot length in minutes, a date range
 * and a reference to an attendance shift. JAXB reads and writes the line through its getter and
 * setter pairs, and each field stays null until its setter runs.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianBookingSettingsLine extends DTODetailLineWithAdditional implements Serializable {

    /**
     * BigDecimal holds a duration such as 30 or 22.5 minutes without rounding, and no range is
     * checked here.
     */
    private BigDecimal slotDurationInMinutes;
    public BigDecimal getSlotDurationInMinutes() {
        return slotDurationInMinutes;
    }

    private Date fromDate;
    public Date getFromDate() {
        return fromDate;
    }

    private Date toDate;
    public Date getToDate() {
        return toDate;
    }

    private EntityReferenceData attendanceShift;
    public EntityReferenceData getAttendanceShift() {
        return attendanceShift;
    }
    public void setAttendanceShift(EntityReferenceData attendanceShift) {
        this.attendanceShift = attendanceShift;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setSlotDurationInMinutes(BigDecimal slotDurationInMinutes) {
        this.slotDurationInMinutes = slotDurationInMinutes;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

}
