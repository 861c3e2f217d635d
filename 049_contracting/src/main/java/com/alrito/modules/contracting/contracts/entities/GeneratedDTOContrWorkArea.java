/*
 * Holds a master record that can sit under a parent record, as a JAXB-bound MasterFileDTO with
 * four strings and an EntityReferenceData parent.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrWorkArea extends MasterFileDTO implements java.io.Serializable{

	private String altCode;
	/**
	 * hierarchyPath and fullHierarchyPath are stored as given. Nothing here derives them from
	 * parent, so changing parent alone does not update either path.
	 */
	private String fullHierarchyPath;
	private String hierarchyPath;
	private String type;
	/**
	 * parent is null until setParent is called, and it is stored without any check.
	 */
	private EntityReferenceData parent;


	public GeneratedDTOContrWorkArea() {
		super();
	}
	public EntityReferenceData getParent() {
		return this.parent;
	}
	public String getAltCode() {
		return this.altCode;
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
	public void setAltCode(String newValue) {
		this.altCode = newValue;
	}
	public void setFullHierarchyPath(String newValue) {
		this.fullHierarchyPath = newValue;
	}
	public void setHierarchyPath(String newValue) {
		this.hierarchyPath = newValue;
	}
	public void setParent(EntityReferenceData newValue) {
		this.parent = newValue;
	}
	public void setType(String newValue) {
		this.type = newValue;
	}

}
