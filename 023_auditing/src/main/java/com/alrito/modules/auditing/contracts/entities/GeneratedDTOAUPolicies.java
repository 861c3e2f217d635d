/*
 * Holds an auditingFile reference, a list of DTOAUPoliciesLine entries and two free-text strings
 * on top of MasterFileDTO, each bound by JAXB as a property through its getter/setter pair.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.auditing.contracts.details.DTOAUPoliciesLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUPolicies extends MasterFileDTO implements Serializable {

	private EntityReferenceData auditingFile;

	public EntityReferenceData getAuditingFile() {
		return this.auditingFile;
	}

	/**
	 * The property name follows getPoliciess/setPoliciess. The list starts empty, the getter
	 * returns it live, and the setter replaces it with the given reference, null included.
	 */
	private List<DTOAUPoliciesLine> policiess = new ArrayList<DTOAUPoliciesLine>();

	public List<DTOAUPoliciesLine> getPoliciess() {
		return this.policiess;
	}

	/**
	 * text1 and text2 have no length or content checks here and are null until set.
	 */
	private String text1;

	public String getText1() {
		return this.text1;
	}

	private String text2;

	public String getText2() {
		return this.text2;
	}

	public void setAuditingFile(EntityReferenceData val) {
		this.auditingFile = val;
	}

	public void setPoliciess(List<DTOAUPoliciesLine> val) {
		this.policiess = val;
	}

	public void setText1(String val) {
		this.text1 = val;
	}

	public void setText2(String val) {
		this.text2 = val;
	}
}
