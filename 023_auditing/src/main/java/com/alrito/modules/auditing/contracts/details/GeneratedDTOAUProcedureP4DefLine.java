/*
 * Holds a procedure definition line's text and its Lang companion as two nullable strings over the
 * inherited detail-line fields. JAXB binds them through the getter/setter pairs, and the setters
 * store values unchecked.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUProcedureP4DefLine extends DTODetailLineWithAdditional implements Serializable {
	private java.lang.String procedureText;
	private java.lang.String procedureTextLang;

	public java.lang.String getProcedureText() {
		return this.procedureText;
	}

	public java.lang.String getProcedureTextLang() {
		return this.procedureTextLang;
	}

	public void setProcedureText(java.lang.String value) {
		this.procedureText = value;
	}

	/**
	 * Setting procedureTextLang leaves procedureText untouched, and the reverse.
	 */
	public void setProcedureTextLang(java.lang.String value) {
		this.procedureTextLang = value;
	}


}
