/*
 * Binds the generated job order close response to XML as a root element through its properties,
 * declaring no members of its own.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvcJobOrderCloseResponse extends GeneratedDTOSrvcJobOrderCloseResponse implements Serializable{
}
