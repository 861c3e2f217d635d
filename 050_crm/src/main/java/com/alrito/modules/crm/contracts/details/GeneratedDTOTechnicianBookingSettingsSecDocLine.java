/*
 * Holds one detail line that links booking settings to a book, a department section and a term,
 * each as an entity reference. None of the three properties is checked, so any may be null, and
 * JAXB maps them through their accessors.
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
public abstract class GeneratedDTOTechnicianBookingSettingsSecDocLine extends DTODetailLineWithAdditional implements Serializable {

    private EntityReferenceData book;
    public EntityReferenceData getBook() {
        return book;
    }

    private EntityReferenceData departmentSection;
    public EntityReferenceData getDepartmentSection() {
        return departmentSection;
    }

    private EntityReferenceData term;
    public EntityReferenceData getTerm() {
        return term;
    }

    /**
     * The setter stores the given object itself, so later changes to that object show through this
     * line.
     */
    public void setBook(EntityReferenceData book) {
        this.book = book;
    }

    public void setDepartmentSection(EntityReferenceData departmentSection) {
        this.departmentSection = departmentSection;
    }

    public void setTerm(EntityReferenceData term) {
        this.term = term;
    }

}
