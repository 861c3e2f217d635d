package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODuesLiquidationRequest implements java.io.Serializable {

	public static java.lang.Object createRequest(com.alrito.common.flatobjects.EntityReferenceData arg0, java.lang.String arg1, java.lang.Boolean arg2) {
		throw new UnsupportedOperationException("TODO");
	}
}
