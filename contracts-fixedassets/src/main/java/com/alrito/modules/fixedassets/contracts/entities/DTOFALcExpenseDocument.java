package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFALcExpenseDocument extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData sysLines;

	public com.alrito.common.flatobjects.EntityReferenceData getSysLines() {
		return sysLines;
	}

	public void setSysLines(com.alrito.common.flatobjects.EntityReferenceData sysLines) {
		this.sysLines = sysLines;
	}
}
