/*
 * Gives DTOAbsSubItemPurchaseDocsLine an abstract, serializable JAXB root subtype with no members
 * of its own.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIPurchaseOrderLine
        extends DTOAbsSubItemPurchaseDocsLine
        implements java.io.Serializable {}
