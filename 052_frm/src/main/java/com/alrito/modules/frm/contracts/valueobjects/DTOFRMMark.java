/*
 * Concrete serializable JAXB root type whose percentage and value BigDecimal properties come
 * unchanged from its generated abstract base.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOFRMMark extends GeneratedDTOFRMMark implements Serializable {
}
