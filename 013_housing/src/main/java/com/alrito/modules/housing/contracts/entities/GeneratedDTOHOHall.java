/*
 * Carries a hall record between layers as a JAXB-bindable master-file object, holding its
 * dimension set and references to the building, floor and flat that contain it; concrete
 * subclasses supply the type that can actually be instantiated.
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
public abstract class GeneratedDTOHOHall extends MasterFileDTO implements Serializable {
    /**
     * JAXB builds concrete subclasses through this public no-argument constructor; it sets
     * nothing, so every field starts null until its setter runs.
     */
    public GeneratedDTOHOHall() {

    }

    /**
     * With PROPERTY access JAXB binds the getter/setter pairs below rather than these fields, so
     * XML element names follow the accessor names.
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
