/*
 * Instantiable JAXB root for invoice term settings; it adds no members, so all state and accessors
 * live in its abstract parent.
 */
package com.alrito.modules.travel.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTRInvoiceTermConfig extends GeneratedDTOTRInvoiceTermConfig implements Serializable {


}
