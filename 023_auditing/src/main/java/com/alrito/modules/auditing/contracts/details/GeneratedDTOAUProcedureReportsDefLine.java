/*
 * Keeps the text of a procedure definition line and its Lang partner as nullable strings on top of
 * the inherited detail-line fields, bound by JAXB through the accessor pairs.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUProcedureReportsDefLine extends DTODetailLineWithAdditional implements Serializable {
	private java.lang.String procedureText;
	private java.lang.String procedureTextLang;

	public java.lang.String getProcedureText() {
		return this.procedureText;
	}

	public java.lang.String getProcedureTextLang() {
		return this.procedureTextLang;
	}

	/**
	 * Stores the value as given, null and empty included, without touching procedureTextLang.
	 */
	public void setProcedureText(java.lang.String value) {
		this.procedureText = value;
	}

	public void setProcedureTextLang(java.lang.String value) {
		this.procedureTextLang = value;
	}


}
