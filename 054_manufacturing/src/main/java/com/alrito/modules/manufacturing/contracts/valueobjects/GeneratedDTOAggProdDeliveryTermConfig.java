/*
 * Abstract DTOTermConfig subtype that adds two EntityReferenceData properties, a delivery book and
 * a delivery term, which JAXB binds through the getter/setter pairs. Because the class is
 * abstract, instances are always of a concrete subclass.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggProdDeliveryTermConfig extends DTOTermConfig implements Serializable {
    /**
     * Both references start null and are set independently; nothing here requires the book and
     * term to be set together or to agree.
     */
    private EntityReferenceData prodDeliveryBook;
    private EntityReferenceData prodDeliveryTerm;

    public EntityReferenceData getProdDeliveryBook() {
        return prodDeliveryBook;
    }

    public EntityReferenceData getProdDeliveryTerm() {
        return prodDeliveryTerm;
    }

    public void setProdDeliveryBook(EntityReferenceData prodDeliveryBook) {
        this.prodDeliveryBook = prodDeliveryBook;
    }

    public void setProdDeliveryTerm(EntityReferenceData prodDeliveryTerm) {
        this.prodDeliveryTerm = prodDeliveryTerm;
    }
}
