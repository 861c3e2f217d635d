/*
 * Concrete serializable JAXB root type for operation order term configuration that adds no members
 * to those of its generated base.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOFRMOperationOrderTermConfig extends GeneratedDTOFRMOperationOrderTermConfig implements Serializable {
}
