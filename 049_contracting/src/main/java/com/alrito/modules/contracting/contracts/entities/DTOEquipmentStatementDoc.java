/*
 * A JAXB-bound equipment statement document. It adds no behavior, and its no-arg constructor lets
 * JAXB create instances while unmarshalling.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Represents Equipment Statement Doc object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEquipmentStatementDoc extends GeneratedDTOEquipmentStatementDoc implements Serializable{

	public DTOEquipmentStatementDoc() {
		super();
	}

}
