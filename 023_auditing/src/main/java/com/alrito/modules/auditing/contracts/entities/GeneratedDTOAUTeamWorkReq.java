/*
 * Holds five entity references (auditingFile, customer, indepenenceLetterGroup, phase, testDef)
 * and a teamReq list of DTOAUTeamWorkReqLine entries on top of DocumentFileDTO. Each is a JAXB
 * property bound through its getter/setter pair, so the XML names follow the accessor names.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.auditing.contracts.details.DTOAUTeamWorkReqLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUTeamWorkReq extends DocumentFileDTO implements Serializable {

	private EntityReferenceData auditingFile;

	public EntityReferenceData getAuditingFile() {
		return this.auditingFile;
	}

	private EntityReferenceData customer;

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	/**
	 * The JAXB property name follows getIndepenenceLetterGroup/setIndepenenceLetterGroup exactly.
	 * If the accessors are renamed, XML that uses the current name no longer fills this property.
	 */
	private EntityReferenceData indepenenceLetterGroup;

	public EntityReferenceData getIndepenenceLetterGroup() {
		return this.indepenenceLetterGroup;
	}

	private EntityReferenceData phase;

	public EntityReferenceData getPhase() {
		return this.phase;
	}

	private EntityReferenceData testDef;

	public EntityReferenceData getTestDef() {
		return this.testDef;
	}

	/**
	 * Starts as an empty list. getTeamReq returns it live, and setTeamReq replaces it by
	 * reference. The references above are null until set and are not checked against each other
	 * here.
	 */
	private List<DTOAUTeamWorkReqLine> teamReq = new ArrayList<DTOAUTeamWorkReqLine>();

	public List<DTOAUTeamWorkReqLine> getTeamReq() {
		return this.teamReq;
	}

	public void setAuditingFile(EntityReferenceData val) {
		this.auditingFile = val;
	}

	public void setCustomer(EntityReferenceData val) {
		this.customer = val;
	}

	public void setIndepenenceLetterGroup(EntityReferenceData val) {
		this.indepenenceLetterGroup = val;
	}

	public void setPhase(EntityReferenceData val) {
		this.phase = val;
	}

	public void setTeamReq(List<DTOAUTeamWorkReqLine> val) {
		this.teamReq = val;
	}

	public void setTestDef(EntityReferenceData val) {
		this.testDef = val;
	}
}
