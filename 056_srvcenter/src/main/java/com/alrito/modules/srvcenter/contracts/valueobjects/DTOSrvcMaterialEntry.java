/*
 * Makes the generated material entry a serializable JAXB root element mapped by getters and
 * setters, inheriting all of its state.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvcMaterialEntry extends GeneratedDTOSrvcMaterialEntry implements Serializable{
}
