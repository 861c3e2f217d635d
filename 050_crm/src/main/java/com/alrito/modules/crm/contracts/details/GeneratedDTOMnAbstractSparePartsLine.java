/*
 * Adds one machine entity reference to the spare parts line inherited from
 * DTOAbstractSparePartsLine, exposed as a getter/setter pair that JAXB binds.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnAbstractSparePartsLine extends DTOAbstractSparePartsLine implements Serializable {
	/**
	 * Stays null until setMachine is called; nothing links it to the line's other references.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData machine;

	public com.alrito.common.flatobjects.EntityReferenceData getMachine() {
		return machine;
	}

	public void setMachine(com.alrito.common.flatobjects.EntityReferenceData machine) {
		this.machine = machine;
	}

}
