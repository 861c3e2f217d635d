/*
 * Describes one node of an educational stage tree for transfer: a parent reference, a stage type,
 * a leaf flag, two path strings and a list of DTOEDEducationalStageLine entries. The values are
 * stored exactly as set. Nothing here derives the paths or the leaf flag from the parent or the
 * lines, so whoever fills the object must keep them consistent with each other.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDEducationalStageLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDEducationalStage extends MasterFileDTO implements Serializable {

	/**
	 * This is a boxed Boolean, so it has three states: true, false, and null when it was never
	 * set. Code that unboxes it must handle the null case.
	 */
	private Boolean isLeaf;
	private EntityReferenceData parent;
	private EntityReferenceData stageType;
	/**
	 * The list begins empty rather than null. The setter stores the given list itself, so later
	 * changes to that list show through the getter.
	 */
	private List<DTOEDEducationalStageLine> educationalStages = new java.util.ArrayList<>();
	private String fullHierarchyPath;
	private String hierarchyPath;

	public Boolean getIsLeaf() {
		return isLeaf;
	}

	public EntityReferenceData getParent() {
		return parent;
	}

	public EntityReferenceData getStageType() {
		return stageType;
	}

	public List<DTOEDEducationalStageLine> getEducationalStages() {
		return educationalStages;
	}

	public String getFullHierarchyPath() {
		return fullHierarchyPath;
	}

	public String getHierarchyPath() {
		return hierarchyPath;
	}

	public void setEducationalStages(List<DTOEDEducationalStageLine> educationalStages) {
		this.educationalStages = educationalStages;
	}

	public void setFullHierarchyPath(String fullHierarchyPath) {
		this.fullHierarchyPath = fullHierarchyPath;
	}

	public void setHierarchyPath(String hierarchyPath) {
		this.hierarchyPath = hierarchyPath;
	}

	public void setIsLeaf(Boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	public void setParent(EntityReferenceData parent) {
		this.parent = parent;
	}

	public void setStageType(EntityReferenceData stageType) {
		this.stageType = stageType;
	}
}
