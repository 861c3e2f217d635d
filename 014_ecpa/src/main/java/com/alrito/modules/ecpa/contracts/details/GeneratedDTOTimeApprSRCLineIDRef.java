/*
 * Adds no members to DTOAbstractSRCLineIDRef; it only gives that reference type this name, JAXB
 * root status and property access.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTimeApprSRCLineIDRef extends DTOAbstractSRCLineIDRef implements Serializable {


	
	
}
