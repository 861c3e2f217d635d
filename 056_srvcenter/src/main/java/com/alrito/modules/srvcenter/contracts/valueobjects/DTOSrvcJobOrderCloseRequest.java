/*
 * Gives the generated job order close request a JAXB root element bound through its accessors; it
 * adds no fields, so its content is inherited.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvcJobOrderCloseRequest extends GeneratedDTOSrvcJobOrderCloseRequest implements Serializable{
}
