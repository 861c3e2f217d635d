/*
 * Lets a raw material return serve as IProductionMaterialDoc and as a supply chain document, each
 * view handing back the getDetails list under a different element type.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.modules.manufacturing.contracts.details.IProductionMaterialLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORawMaterialReturn extends GeneratedDTORawMaterialReturn implements Serializable, IProductionMaterialDoc {

    @Override
    public <T extends IProductionMaterialLine> List<T> fetchDetails() {
        // Unchecked cast: elements are not verified, so a wrong T throws ClassCastException later,
        // at element access.
        return (List<T>) (List) getDetails();
    }


    /**
     * Not get-prefixed, so it stays out of the XML mapping. It returns the details list itself.
     */
    public List<? extends DTOBasicSCDocumentLine> fetchLines() {
        return getDetails();
    }
}
