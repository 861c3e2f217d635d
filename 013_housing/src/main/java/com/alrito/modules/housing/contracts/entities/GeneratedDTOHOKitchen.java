/*
 * Carries a kitchen record as a JAXB-bindable master-file DTO with its dimension set and
 * references to the building, floor and flat holding it; being abstract, it is used only through
 * concrete subclasses.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.housing.contracts.valueobjects.DTODimensionSet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOKitchen extends MasterFileDTO implements Serializable {
    /**
     * Public no-argument constructor that JAXB uses for concrete subclasses; it assigns nothing,
     * so all four fields start null.
     */
    public GeneratedDTOHOKitchen() {

    }
    /**
     * Under PROPERTY access JAXB reads and writes these through the accessor pairs below, so
     * renaming an accessor changes the XML element name while renaming a field does not.
     */
    private DTODimensionSet dimension;
    private EntityReferenceData building;
    private EntityReferenceData flat;
    private EntityReferenceData floor;

    public DTODimensionSet getDimension() {
        return dimension;
    }

    public EntityReferenceData getBuilding() {
        return building;
    }

    public EntityReferenceData getFlat() {
        return flat;
    }

    public EntityReferenceData getFloor() {
        return floor;
    }

    public void setBuilding(EntityReferenceData building) {
        this.building = building;
    }


    public void setDimension(DTODimensionSet dimension) {
        this.dimension = dimension;
    }

    public void setFlat(EntityReferenceData flat) {
        this.flat = flat;
    }

    public void setFloor(EntityReferenceData floor) {
        this.floor = floor;
    }

}
