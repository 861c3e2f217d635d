/*
 * Adds to the shared hosting-document DTO the destination of a housing change as five entity
 * references: building, floor, flat, room and bed. Each destination is read and written only
 * through its getter/setter pair, which JAXB binds as an XML property.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOHousingChangeVoucher extends DTOAbstractHostingDocument implements Serializable {
    /**
     * Leaves every destination null; concrete subclasses inherit this public no-argument
     * constructor, which JAXB needs in order to create them.
     */
    public GeneratedDTOHOHousingChangeVoucher() {

    }

    /**
     * Each destination is set on its own; nothing here keeps toBed, toRoom, toFlat, toFloor and
     * toBuilding consistent with one another.
     */
    private EntityReferenceData toBed;
    private EntityReferenceData toBuilding;
    private EntityReferenceData toFlat;
    private EntityReferenceData toFloor;
    private EntityReferenceData toRoom;

    public EntityReferenceData getToBed() {
        return toBed;
    }

    public EntityReferenceData getToBuilding() {
        return toBuilding;
    }

    public EntityReferenceData getToFlat() {
        return toFlat;
    }

    public EntityReferenceData getToFloor() {
        return toFloor;
    }

    public EntityReferenceData getToRoom() {
        return toRoom;
    }

    public void setToBed(EntityReferenceData toBed) {
        this.toBed = toBed;
    }


    public void setToBuilding(EntityReferenceData toBuilding) {
        this.toBuilding = toBuilding;
    }


    public void setToFlat(EntityReferenceData toFlat) {
        this.toFlat = toFlat;
    }


    public void setToFloor(EntityReferenceData toFloor) {
        this.toFloor = toFloor;
    }


    public void setToRoom(EntityReferenceData toRoom) {
        this.toRoom = toRoom;
    }

}
