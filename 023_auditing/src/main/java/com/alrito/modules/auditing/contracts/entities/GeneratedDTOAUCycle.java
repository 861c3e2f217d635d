/*
 * Links a cycle master file to an auditing file and a phase through two EntityReferenceData
 * values, bound by JAXB through their accessor pairs.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUCycle extends MasterFileDTO implements Serializable {

	/**
	 * Both references start null; nothing here checks that they are set or consistent with each
	 * other.
	 */
	private EntityReferenceData auditingFile;
	private EntityReferenceData phase;

	public EntityReferenceData getAuditingFile() {
		return auditingFile;
	}

	public EntityReferenceData getPhase() {
		return phase;
	}

	public void setAuditingFile(EntityReferenceData auditingFile) {
		this.auditingFile = auditingFile;
	}

	public void setPhase(EntityReferenceData phase) {
		this.phase = phase;
	}

}
