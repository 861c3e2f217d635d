/*
 * Answers the inherited executive-term fetch hooks directly from this line's own stored fields.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrEstimatdBudgetTermLine extends GeneratedDTOContrEstimatdBudgetTermLine implements Serializable {

    /**
     * Returns the stored executive term code unchanged.
     */
    @Override
    public String fetchExecutiveTermCode() {
        return getExecutiveTermCode();
    }

    /**
     * Follows the same pattern for the remark: no lookup, just the stored value.
     */
    @Override
    public String fetchExecutiveTermRemark() {
        return getExecutiveTermRemark();
    }

}
