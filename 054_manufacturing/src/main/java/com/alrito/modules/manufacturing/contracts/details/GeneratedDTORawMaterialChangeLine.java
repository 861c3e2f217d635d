/*
 * Carries a selected flag and four EntityReferenceData values, including rawMaterial and
 * altMaterial, on top of DTODetailLineWithAdditional. Each is a JAXB-bound getter and setter pair
 * with no logic, and each is null until set.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORawMaterialChangeLine extends DTODetailLineWithAdditional implements Serializable {
    /**
     * selected is a boxed Boolean, so it may be null as well as TRUE or FALSE. Unboxing null, as
     * in if (getSelected()), throws NullPointerException, while Boolean.TRUE.equals(getSelected())
     * treats null as false.
     */
    private Boolean selected;
    private EntityReferenceData altMaterial;
    private EntityReferenceData bom;
    private EntityReferenceData materialClassification;
    private EntityReferenceData rawMaterial;

    public GeneratedDTORawMaterialChangeLine() {
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public EntityReferenceData getAltMaterial() {
        return this.altMaterial;
    }

    public EntityReferenceData getBom() {
        return this.bom;
    }

    public EntityReferenceData getMaterialClassification() {
        return this.materialClassification;
    }

    public EntityReferenceData getRawMaterial() {
        return this.rawMaterial;
    }

    /**
     * Nothing here checks that altMaterial differs from rawMaterial or relates to bom or
     * materialClassification.
     */
    public void setAltMaterial(EntityReferenceData altMaterial) {
        this.altMaterial = altMaterial;
    }

    public void setBom(EntityReferenceData bom) {
        this.bom = bom;
    }

    public void setMaterialClassification(EntityReferenceData materialClassification) {
        this.materialClassification = materialClassification;
    }

    public void setRawMaterial(EntityReferenceData rawMaterial) {
        this.rawMaterial = rawMaterial;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
