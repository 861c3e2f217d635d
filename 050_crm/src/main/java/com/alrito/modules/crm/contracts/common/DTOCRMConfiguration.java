/*
 * Declares no members of its own; it only adds JAXB root-element binding with property access and
 * Serializable to GeneratedDTOCRMConfiguration.
 */
package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMConfiguration extends GeneratedDTOCRMConfiguration implements Serializable{
	
}
