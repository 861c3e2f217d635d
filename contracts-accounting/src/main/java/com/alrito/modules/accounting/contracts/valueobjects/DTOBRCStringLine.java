package com.alrito.modules.accounting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOBRCStringLine implements java.io.Serializable {
	private java.util.List<java.lang.String> line = new java.util.ArrayList<>();

	public java.util.List<java.lang.String> getLine() {
		return line;
	}

	public void setLine(java.util.List<java.lang.String> line) {
		this.line = line;
	}
}
