/*
 * Annotated subtype of GeneratedDTOSrvCWorkStopReason that is serializable and binds to XML as a
 * root element through its properties.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCWorkStopReason extends GeneratedDTOSrvCWorkStopReason implements Serializable {
	
}
