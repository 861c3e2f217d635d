/*
 * Holds a worker-type record with a parent reference and two hierarchy path strings, added to what
 * MasterFileDTO carries; it has the work-area shape without the type field.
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
public abstract class GeneratedDTOMCWorkerType extends MasterFileDTO implements Serializable {

	public EntityReferenceData getParent() {
		return this.parent;
	}

	public String getFullHierarchyPath() {
		return this.fullHierarchyPath;
	}

	public String getHierarchyPath() {
		return this.hierarchyPath;
	}

	/**
	 * All three fields start null, setting parent leaves both paths untouched, and neither path is
	 * computed here.
	 */
	private EntityReferenceData parent;

	private String fullHierarchyPath;

	private String hierarchyPath;

	public void setFullHierarchyPath(String fullHierarchyPath) {
		this.fullHierarchyPath = fullHierarchyPath;
	}

	public void setHierarchyPath(String hierarchyPath) {
		this.hierarchyPath = hierarchyPath;
	}

	public void setParent(EntityReferenceData parent) {
		this.parent = parent;
	}

}
