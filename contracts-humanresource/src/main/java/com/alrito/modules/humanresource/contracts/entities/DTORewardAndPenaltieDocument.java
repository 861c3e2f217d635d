package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORewardAndPenaltieDocument extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {

	public java.lang.Object fetchMoney(java.lang.String arg0) {
		throw new UnsupportedOperationException("TODO");
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchSubsidiary(java.lang.String arg0) {
		throw new UnsupportedOperationException("TODO");
	}
}
