/*
 * Describes a node in a tree of analysis points on top of MasterFileDTO: a parent link, a leaf
 * flag, two hierarchy path strings, an equation and two remark strings. All fields start null and
 * each setter stores its argument unchanged. Keeping parent, isLeaf and the paths in agreement is
 * therefore left to the caller.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAnalysisPoint extends MasterFileDTO implements Serializable {
	// isLeaf is a Boolean wrapper, so null means unset, and unboxing it throws
	// NullPointerException.
	private Boolean isLeaf ;
	private EntityReferenceData parent ;
	private String downRemark ;
	// The equation is kept as raw text; nothing in this class parses or checks it.
	private String equation ;
	private String fullHierarchyPath ;
	private String hierarchyPath ;
	private String upRemark ;
	public Boolean getIsLeaf() {
		return this.isLeaf ;
	}
	public EntityReferenceData getParent() {
		return this.parent ;
	}
	public String getDownRemark() {
		return this.downRemark ;
	}
	public String getEquation() {
		return this.equation ;
	}
	public String getFullHierarchyPath() {
		return this.fullHierarchyPath ;
	}
	public String getHierarchyPath() {
		return this.hierarchyPath ;
	}
	public String getUpRemark() {
		return this.upRemark ;
	}
	public void setDownRemark(String downRemark) {
		this.downRemark = downRemark;
	}
	public void setEquation(String equation) {
		this.equation = equation;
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
	public void setUpRemark(String upRemark) {
		this.upRemark = upRemark;
	}
}
