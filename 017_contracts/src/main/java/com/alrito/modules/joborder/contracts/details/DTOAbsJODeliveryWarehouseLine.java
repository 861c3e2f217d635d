/*
 * Concrete, serializable JAXB-mapped delivery warehouse line that inherits its generated fields
 * and fixes its outstanding quantity at zero.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsJODeliveryWarehouseLine extends GeneratedDTOAbsJODeliveryWarehouseLine implements Serializable {



    /**
     * Always answers zero, whatever the line's quantities, so nothing ever counts as still to be
     * delivered.
     */
    @Override
    public java.math.BigDecimal fetchNotDeliveredQuantity() {
        return java.math.BigDecimal.ZERO;
    }
}
