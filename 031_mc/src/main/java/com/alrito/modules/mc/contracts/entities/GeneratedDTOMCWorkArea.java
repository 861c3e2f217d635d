/*
 * Holds a work-area record with a parent reference, two hierarchy path strings and a type string,
 * added to what MasterFileDTO carries and bound through getter and setter pairs.
 */
package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCWorkArea extends MasterFileDTO implements Serializable {

	public EntityReferenceData getParent() {
		return this.parent;
	}

	public String getFullHierarchyPath() {
		return this.fullHierarchyPath;
	}

	public String getHierarchyPath() {
		return this.hierarchyPath;
	}

	public String getType() {
		return this.type;
	}

	/**
	 * The parent and both paths are set independently, and nothing here derives a path from the
	 * parent, so each stays as last set and is null at first.
	 */
	private EntityReferenceData parent;

	private String fullHierarchyPath;

	private String hierarchyPath;

	private String type;

	public void setFullHierarchyPath(String fullHierarchyPath) {
		this.fullHierarchyPath = fullHierarchyPath;
	}

	public void setHierarchyPath(String hierarchyPath) {
		this.hierarchyPath = hierarchyPath;
	}

	public void setParent(EntityReferenceData parent) {
		this.parent = parent;
	}

	public void setType(String type) {
		this.type = type;
	}

}
