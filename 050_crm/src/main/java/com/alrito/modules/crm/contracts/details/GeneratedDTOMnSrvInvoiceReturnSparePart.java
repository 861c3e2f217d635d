/*
 * Abstract spare-part line with no fields of its own. JAXB binds everything it inherits from
 * DTOMnSrvAbstractSparePartsLine through getter and setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoiceReturnSparePart extends DTOMnSrvAbstractSparePartsLine
		implements Serializable {

}
