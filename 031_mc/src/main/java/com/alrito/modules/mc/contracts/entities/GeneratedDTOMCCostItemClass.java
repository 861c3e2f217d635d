package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract tree node. The parent reference and both path strings are stored independently.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCCostItemClass extends MasterFileDTO implements Serializable {
	/**
	 * Changing parent does not update hierarchyPath or fullHierarchyPath. Set all three together
	 * to keep them consistent.
	 */
	private EntityReferenceData parent;
	private String fullHierarchyPath;
	private String hierarchyPath;

	
	public EntityReferenceData getParent() {
		return this.parent;
	}

	public void setParent(EntityReferenceData value) {
		this.parent = value;
	}
	
	public String getFullHierarchyPath() {
		return this.fullHierarchyPath;
	}

	public void setFullHierarchyPath(String value) {
		this.fullHierarchyPath = value;
	}
	
	public String getHierarchyPath() {
		return this.hierarchyPath;
	}

	public void setHierarchyPath(String value) {
		this.hierarchyPath = value;
	}
	

	

}
