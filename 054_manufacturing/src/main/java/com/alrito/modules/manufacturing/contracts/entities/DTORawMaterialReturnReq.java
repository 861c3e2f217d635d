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
public class DTORawMaterialReturnReq extends GeneratedDTORawMaterialReturnReq implements Serializable, IProductionMaterialDoc {

    /**
     * T is chosen by the caller and not checked against the details. A mismatch fails later as
     * ClassCastException.
     */
    @Override
    public <T extends IProductionMaterialLine> List<T> fetchDetails() {
        return (List<T>) (List) getDetails();
    }

    /**
     * The fetch prefix keeps this off the JAXB property list. It returns the details list and
     * copies nothing.
     */
    public List<? extends DTOBasicSCDocumentLine> fetchLines() {
        return getDetails();
    }
}
