/*
 * Describes a room, building on the basic housing-file DTO with a dimension set, references to the
 * enclosing building, floor and flat, a capacity and a usage string. All six properties are
 * exposed through getter/setter pairs that JAXB binds under PROPERTY access.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.housing.contracts.valueobjects.DTODimensionSet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHORoom extends DTOBasicHousingFile implements Serializable {
    /**
     * Every property starts null; JAXB instantiates concrete subclasses through this public
     * constructor.
     */
    public GeneratedDTOHORoom() {

    }

    private DTODimensionSet dimension;
    private EntityReferenceData building;
    private EntityReferenceData flat;
    private EntityReferenceData floor;
    /**
     * Boxed Integer, so an unset capacity is null rather than 0, and setCapacityOfRoom accepts any
     * value, negatives included; auto-unboxing a null value throws NullPointerException.
     */
    private Integer capacityOfRoom;
    private String usedAS;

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

    public Integer getCapacityOfRoom() {
        return capacityOfRoom;
    }

    public String getUsedAS() {
        return usedAS;
    }

    public void setBuilding(EntityReferenceData building) {
        this.building = building;
    }


    public void setCapacityOfRoom(Integer capacityOfRoom) {
        this.capacityOfRoom = capacityOfRoom;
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


    public void setUsedAS(String usedAS) {
        this.usedAS = usedAS;
    }

}
