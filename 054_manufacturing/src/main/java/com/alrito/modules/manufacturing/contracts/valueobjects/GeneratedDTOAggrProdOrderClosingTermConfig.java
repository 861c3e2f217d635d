/*
 * Abstract DTOTermConfig subtype that adds a closing book and a closing term, both
 * EntityReferenceData, exposed as getter/setter pairs for JAXB property access. Because the class
 * is abstract, only concrete subclasses are ever instantiated.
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
public abstract class GeneratedDTOAggrProdOrderClosingTermConfig extends DTOTermConfig implements Serializable {
    /**
     * Both references start null and each setter changes only its own field, so the book and term
     * can be set separately and need not match.
     */
    private EntityReferenceData prodOrderClosingBook;
    private EntityReferenceData prodOrderClosingTerm;

    public EntityReferenceData getProdOrderClosingBook() {
        return prodOrderClosingBook;
    }

    public EntityReferenceData getProdOrderClosingTerm() {
        return prodOrderClosingTerm;
    }

    public void setProdOrderClosingBook(EntityReferenceData prodOrderClosingBook) {
        this.prodOrderClosingBook = prodOrderClosingBook;
    }

    public void setProdOrderClosingTerm(EntityReferenceData prodOrderClosingTerm) {
        this.prodOrderClosingTerm = prodOrderClosingTerm;
    }
}
