/*
 * Extends the shared hosting-document DTO with the target location of a housing change: the
 * building, floor, flat, room and bed to move to, each held as an entity reference. Every target
 * has a matching getter and setter that JAXB binds as XML properties because of PROPERTY access.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOHousingChangeRequest extends DTOAbstractHostingDocument implements Serializable {
    /**
     * Sets nothing, so all five targets stay null until assigned; JAXB relies on this public
     * no-argument constructor when building concrete subclasses.
     */
    public GeneratedDTOHOHousingChangeRequest() {

    }

    /**
     * The five targets are stored independently; no code here checks that the bed lies in the
     * room, or the room on the floor.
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
