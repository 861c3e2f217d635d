/*
 * Abstract material line that adds no members to DTOAbsSrvJOrderMaterialLine and carries only the
 * JAXB annotations.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvJOrderMaterialLine extends DTOAbsSrvJOrderMaterialLine implements Serializable {

	public GeneratedDTOSrvJOrderMaterialLine() {
	}

}
