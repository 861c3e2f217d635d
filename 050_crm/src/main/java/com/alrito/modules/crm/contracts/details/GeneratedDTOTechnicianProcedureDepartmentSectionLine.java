/*
 * Holds one line that assigns a department section, by entity reference, to a technician
 * procedure, with remarks. Both fields are mutable properties with no validation and stay null
 * until set, and JAXB binds them through their accessors.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianProcedureDepartmentSectionLine extends DTODetailLineWithAdditional implements Serializable {

    private EntityReferenceData departmentSection;
    public EntityReferenceData getDepartmentSection() {
        return departmentSection;
    }

    private String remarks;
    public String getRemarks() {
        return remarks;
    }

    /**
     * Replacing the section leaves the remarks alone, because each setter writes only its own
     * field.
     */
    public void setDepartmentSection(EntityReferenceData departmentSection) {
        this.departmentSection = departmentSection;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
