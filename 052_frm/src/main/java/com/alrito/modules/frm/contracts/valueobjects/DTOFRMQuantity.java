/*
 * Concrete serializable JAXB root type for a quantity; its value and uom properties, used by the
 * price line copy, come from the generated base.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOFRMQuantity extends GeneratedDTOFRMQuantity implements Serializable {
}
