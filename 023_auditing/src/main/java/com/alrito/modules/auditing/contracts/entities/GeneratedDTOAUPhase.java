/*
 * Holds parent and auditingFile references, a Boolean leaf flag, two hierarchy path strings and a
 * phase type string on top of MasterFileDTO. Each is a JAXB property read and written through its
 * getter/setter pair.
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
public abstract class GeneratedDTOAUPhase extends MasterFileDTO implements Serializable {

	/**
	 * This is a Boolean object, not a primitive, so it is null when unset. Unboxing it to boolean
	 * in that state throws NullPointerException.
	 */
	private Boolean isLeaf;

	public Boolean getIsLeaf() {
		return this.isLeaf;
	}

	private EntityReferenceData auditingFile;

	public EntityReferenceData getAuditingFile() {
		return this.auditingFile;
	}

	private EntityReferenceData parent;

	public EntityReferenceData getParent() {
		return this.parent;
	}

	/**
	 * Stored as given. Nothing here derives fullHierarchyPath or hierarchyPath from parent, or
	 * keeps the two paths consistent with each other.
	 */
	private String fullHierarchyPath;

	public String getFullHierarchyPath() {
		return this.fullHierarchyPath;
	}

	private String hierarchyPath;

	public String getHierarchyPath() {
		return this.hierarchyPath;
	}

	private String phaseType;

	public String getPhaseType() {
		return this.phaseType;
	}

	public void setAuditingFile(EntityReferenceData val) {
		this.auditingFile = val;
	}

	public void setFullHierarchyPath(String val) {
		this.fullHierarchyPath = val;
	}

	public void setHierarchyPath(String val) {
		this.hierarchyPath = val;
	}

	public void setIsLeaf(Boolean val) {
		this.isLeaf = val;
	}

	public void setParent(EntityReferenceData val) {
		this.parent = val;
	}

	public void setPhaseType(String val) {
		this.phaseType = val;
	}
}
