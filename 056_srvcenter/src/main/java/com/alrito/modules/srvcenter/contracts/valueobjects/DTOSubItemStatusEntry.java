/*
 * Exposes the generated sub item status entry as a serializable JAXB root element whose properties
 * all come from its superclass.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSubItemStatusEntry extends GeneratedDTOSubItemStatusEntry implements Serializable{
}
