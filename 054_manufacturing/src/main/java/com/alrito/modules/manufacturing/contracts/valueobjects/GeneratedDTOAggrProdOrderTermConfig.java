/*
 * Abstract DTOTermConfig subtype holding five settings, two booleans, a book and a term reference,
 * and a cost-reallocation string. Each has a getter/setter pair that JAXB binds through property
 * access, and only concrete subclasses are instantiated.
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
public abstract class GeneratedDTOAggrProdOrderTermConfig extends DTOTermConfig implements Serializable {
    /**
     * Boxed Booleans, so each can be null as well as true or false; any code that unboxes them
     * must handle null first.
     */
    private Boolean regenProdOrdersRegardlessOfChanges;
    private Boolean totalCostShareIs100;
    /**
     * Null until set, and set independently of each other and of the flags.
     */
    private EntityReferenceData prodOrderBook;
    private EntityReferenceData prodOrderTerm;
    /**
     * Held as free text; this class checks it against no list of allowed values.
     */
    private String defaultCostReallocation;

    public Boolean getRegenProdOrdersRegardlessOfChanges() {
        return regenProdOrdersRegardlessOfChanges;
    }

    public Boolean getTotalCostShareIs100() {
        return totalCostShareIs100;
    }

    public EntityReferenceData getProdOrderBook() {
        return prodOrderBook;
    }

    public EntityReferenceData getProdOrderTerm() {
        return prodOrderTerm;
    }

    public String getDefaultCostReallocation() {
        return defaultCostReallocation;
    }

    public void setDefaultCostReallocation(String defaultCostReallocation) {
        this.defaultCostReallocation = defaultCostReallocation;
    }

    public void setProdOrderBook(EntityReferenceData prodOrderBook) {
        this.prodOrderBook = prodOrderBook;
    }

    public void setProdOrderTerm(EntityReferenceData prodOrderTerm) {
        this.prodOrderTerm = prodOrderTerm;
    }

    public void setRegenProdOrdersRegardlessOfChanges(Boolean regenProdOrdersRegardlessOfChanges) {
        this.regenProdOrdersRegardlessOfChanges = regenProdOrdersRegardlessOfChanges;
    }

    public void setTotalCostShareIs100(Boolean totalCostShareIs100) {
        this.totalCostShareIs100 = totalCostShareIs100;
    }
}
