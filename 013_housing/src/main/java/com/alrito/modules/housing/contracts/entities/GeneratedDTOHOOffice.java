/*
 * Represents an office as a master-file DTO that references the employee assigned to it and the
 * building, floor, flat and room where it sits. Each reference has a getter/setter pair that JAXB
 * binds under PROPERTY access.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOOffice extends MasterFileDTO implements Serializable {
    /**
     * Public no-argument constructor used when JAXB instantiates concrete subclasses; all five
     * references start null.
     */
    public GeneratedDTOHOOffice() {

    }

    /**
     * Location references are independent fields; nothing here enforces that the room belongs to
     * the flat, floor or building.
     */
    private EntityReferenceData building;
    private EntityReferenceData employee;
    private EntityReferenceData flat;
    private EntityReferenceData floor;
    private EntityReferenceData room;

    public EntityReferenceData getBuilding() {
        return building;
    }

    public EntityReferenceData getEmployee() {
        return employee;
    }

    public EntityReferenceData getFlat() {
        return flat;
    }

    public EntityReferenceData getFloor() {
        return floor;
    }

    public EntityReferenceData getRoom() {
        return room;
    }

    public void setBuilding(EntityReferenceData building) {
        this.building = building;
    }


    public void setEmployee(EntityReferenceData employee) {
        this.employee = employee;
    }


    public void setFlat(EntityReferenceData flat) {
        this.flat = flat;
    }


    public void setFloor(EntityReferenceData floor) {
        this.floor = floor;
    }


    public void setRoom(EntityReferenceData room) {
        this.room = room;
    }

}
