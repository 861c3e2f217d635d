/*
 * JAXB-bindable subclass of GeneratedDTOContrBudgetExecutionLine that overrides only the
 * term-status lookup.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrBudgetExecutionLine extends GeneratedDTOContrBudgetExecutionLine implements Serializable {

    /**
     * Always returns null, so callers must handle a missing term status for this line type.
     */
    @Override
    public String fetchTermStatus() {
        return null;
    }

}
