/*
 * Makes the generated sub item sales term config a JAXB root element mapped by its accessor pairs,
 * declaring no members of its own.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSubItemSalesTermConfig extends GeneratedDTOSubItemSalesTermConfig implements Serializable {
}
