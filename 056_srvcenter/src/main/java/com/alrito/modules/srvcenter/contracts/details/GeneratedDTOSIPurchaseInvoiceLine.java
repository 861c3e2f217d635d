/*
 * Extends DTOAbsPurchaseInvoiceLine with a single subItemProperties value, held in a private field
 * and exposed through a public getter and setter, as an abstract, serializable JAXB root type.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties;
import com.alrito.modules.supplychain.contracts.details.DTOAbsPurchaseInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIPurchaseInvoiceLine
        extends DTOAbsPurchaseInvoiceLine
        implements java.io.Serializable {
    /**
     * Null until setSubItemProperties is called; the setter keeps the given reference, so any
     * later change the caller makes to that object also shows through getSubItemProperties.
     */
    private DTOSubItemProperties subItemProperties;

    public DTOSubItemProperties getSubItemProperties() {
        return subItemProperties;
    }

    public void setSubItemProperties(DTOSubItemProperties subItemProperties) {
        this.subItemProperties = subItemProperties;
    }
}
