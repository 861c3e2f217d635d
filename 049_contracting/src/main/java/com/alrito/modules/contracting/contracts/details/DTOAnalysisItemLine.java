/*
 * Analysis item line DTO with a single factory that builds a fresh line from a contracting term
 * line's identity, quantity, units and cost figures.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAnalysisItemLine extends GeneratedDTOAnalysisItemLine implements Serializable {

    /**
     * Copies cost only, never price: the source's quantity becomes contractedQty, and the remark
     * comes from fetchTermRemark, which DTOAbsContrTermLine answers with getRemarks() unless a
     * subclass overrides it. The object must be non-null, because its getters are called without a
     * check.
     */
    public static DTOAnalysisItemLine createFrom(DTOAbsContrTermLine object) {
        DTOAnalysisItemLine itemLine = new DTOAnalysisItemLine();
        itemLine.setTermCode(object.getTermCode());
        itemLine.setStandardTerm(object.getStandardTerm());
        itemLine.setTermRemark(object.fetchTermRemark());
        itemLine.setContractedQty(object.getQuantity());
        itemLine.setContractingUOM(object.getContractingUOM());
        itemLine.setUom(object.getUom());
        itemLine.setUnitCost(object.getUnitCost());
        itemLine.setTotalCost(object.getTotalCost());
        return itemLine;
    }

}
