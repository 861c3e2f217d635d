/*
 * Carries an owner master-file record with contact details, a nationality reference and an
 * attachment held as large data, each exposed to JAXB through a getter/setter pair.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOOwner extends MasterFileDTO implements Serializable {

    /**
     * Leaves all three fields null; JAXB needs this public no-argument constructor on concrete
     * subclasses.
     */
    public GeneratedDTOHOOwner() {

    }
    private DTOContactInfo contactInfo;
    /**
     * The attachment object is stored and returned by reference, so changing it after
     * setAttachment also changes what this DTO serializes.
     */
    private DTOLargeData attachment;
    private EntityReferenceData nationality;

    public DTOContactInfo getContactInfo() {
        return contactInfo;
    }

    public DTOLargeData getAttachment() {
        return attachment;
    }

    public EntityReferenceData getNationality() {
        return nationality;
    }

    public void setAttachment(DTOLargeData attachment) {
        this.attachment = attachment;
    }


    public void setContactInfo(DTOContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }


    public void setNationality(EntityReferenceData nationality) {
        this.nationality = nationality;
    }

}
