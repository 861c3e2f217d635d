/*
 * Adds one subItemProperties value to DTOAbsSubItemSalesDocsLine as an abstract, serializable JAXB
 * root type, storing it in a private field behind accessors that override inherited declarations.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIProformaSalesInvoiceLine extends DTOAbsSubItemSalesDocsLine
        implements java.io.Serializable {
    /**
     * Null until setSubItemProperties is called; the setter keeps the caller's reference as is,
     * with no copy and no null check.
     */
    private DTOSubItemProperties subItemProperties;

    @Override
    public DTOSubItemProperties getSubItemProperties() {
        return subItemProperties;
    }

    @Override
    public void setSubItemProperties(DTOSubItemProperties subItemProperties) {
        this.subItemProperties = subItemProperties;
    }
}
