/*
 * Abstract serializable JAXB root type that inherits the event and effect type properties from its
 * generated base and adds no members.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class DTOAbsIPSDocumentTermConfig extends GeneratedDTOAbsIPSDocumentTermConfig implements Serializable {
}
