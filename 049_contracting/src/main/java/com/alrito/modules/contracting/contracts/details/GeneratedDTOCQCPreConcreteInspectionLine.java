/*
 * Holds four text fields of one pre-concrete inspection line on top of the base detail line,
 * exposed through plain getters and setters that store and return values unchanged, null included.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCQCPreConcreteInspectionLine extends DTODetailLineWithAdditional
        implements Serializable {

    /**
     * The field name starts with a capital letter, but with property access JAXB takes the name
     * from getBendingScheduleNo, giving bendingScheduleNo; Java serialization uses the field name
     * instead, so renaming this field changes the serialized form.
     */
    private String BendingScheduleNo;
    private String contractDrawingNo;
    private String contractRevision;
    private String scheduleRevision;

    public String getBendingScheduleNo() {
        return this.BendingScheduleNo;
    }

    public String getContractDrawingNo() {
        return this.contractDrawingNo;
    }

    public String getContractRevision() {
        return this.contractRevision;
    }

    public String getScheduleRevision() {
        return this.scheduleRevision;
    }

    public void setBendingScheduleNo(String BendingScheduleNo) {
        this.BendingScheduleNo = BendingScheduleNo;
    }

    public void setContractDrawingNo(String contractDrawingNo) {
        this.contractDrawingNo = contractDrawingNo;
    }

    public void setContractRevision(String contractRevision) {
        this.contractRevision = contractRevision;
    }

    public void setScheduleRevision(String scheduleRevision) {
        this.scheduleRevision = scheduleRevision;
    }

}
