/*
 * Abstract DTOTermConfig subtype that adds a book and a term reference, both EntityReferenceData,
 * each with a getter/setter pair that JAXB binds by property access. Because the class is
 * abstract, instances always come from a concrete subclass.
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
public abstract class GeneratedDTOCRTNMaterialPlanningTermConfig extends DTOTermConfig implements Serializable {
    /**
     * Both references start null; each setter touches only its own field, so they can be set
     * separately.
     */
    private EntityReferenceData genProdOrderBook;
    private EntityReferenceData genProdOrderTerm;

    public EntityReferenceData getGenProdOrderBook() {
        return genProdOrderBook;
    }

    public EntityReferenceData getGenProdOrderTerm() {
        return genProdOrderTerm;
    }

    public void setGenProdOrderBook(EntityReferenceData genProdOrderBook) {
        this.genProdOrderBook = genProdOrderBook;
    }

    public void setGenProdOrderTerm(EntityReferenceData genProdOrderTerm) {
        this.genProdOrderTerm = genProdOrderTerm;
    }
}
