/*
 * Carries four nullable string properties for a procedure definition line, added to the inherited
 * detail-line fields. Under property access JAXB binds each getter/setter pair, so XML names
 * follow the method names, not the fields. Each setter stores its argument as given and each
 * getter returns it unchanged.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUProcedureP3DetailedDefLine extends DTODetailLineWithAdditional implements Serializable {
	private java.lang.String procedureText;
	/**
	 * Each Lang field stands apart from its text partner; nothing here updates one when the other
	 * changes, so a caller changing one must set the other itself.
	 */
	private java.lang.String procedureTextLang;
	private java.lang.String auditingBalanceTarget;
	private java.lang.String auditingBalanceTargetLang;

	public java.lang.String getProcedureText() {
		return this.procedureText;
	}

	public java.lang.String getProcedureTextLang() {
		return this.procedureTextLang;
	}

	public java.lang.String getAuditingBalanceTarget() {
		return this.auditingBalanceTarget;
	}

	public java.lang.String getAuditingBalanceTargetLang() {
		return this.auditingBalanceTargetLang;
	}

	public void setProcedureText(java.lang.String value) {
		this.procedureText = value;
	}

	public void setProcedureTextLang(java.lang.String value) {
		this.procedureTextLang = value;
	}

	public void setAuditingBalanceTarget(java.lang.String value) {
		this.auditingBalanceTarget = value;
	}

	public void setAuditingBalanceTargetLang(java.lang.String value) {
		this.auditingBalanceTargetLang = value;
	}


}
