/*
 * An abstract subclass of DTOMnSrvAbsLine with no members of its own. Its properties and
 * serialized state all come from the parent, and only subclasses can be instantiated.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoiceReturnLine extends DTOMnSrvAbsLine implements Serializable {
}
