package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.modules.manufacturing.contracts.details.IProductionMaterialLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
 * Root JAXB element that also serves as an IProductionMaterialDoc.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORawMaterialIssueReq extends GeneratedDTORawMaterialIssueReq implements Serializable,
        IProductionMaterialDoc {

    /**
     * The caller's T is not verified against the detail lines. A wrong T fails with
     * ClassCastException only when an element is used.
     */
    @Override
    public <T extends IProductionMaterialLine> List<T> fetchDetails() {
        return (List<T>) (List) getDetails();
    }

    /**
     * This is not a bean getter, so JAXB does not map it. It returns the details list and
     * copies nothing.
     */
    public List<? extends DTOBasicSCDocumentLine> fetchLines() {
        return getDetails();
    }

}
