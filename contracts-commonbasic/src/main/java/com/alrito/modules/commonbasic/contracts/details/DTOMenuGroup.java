/*
 * Menu group with its place in a tree: parentCode names the parent group by code as text, while
 * rootGroup and the module, submodule and feature links are entity references. Code, names and
 * title id come from the abstract menu group. Nothing here checks that parentCode matches an
 * existing group or that root and parent agree.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMenuGroup extends DTOAbstractMenuGroup implements Serializable {

	/**
	 * Plain string code rather than a reference, so the parent is found by matching another
	 * group's code; null or empty gets no special handling here.
	 */
	private String parentCode;
	private EntityReferenceData relatedToFeature;
	private EntityReferenceData relatedToModule;
	private EntityReferenceData relatedToSubModule;
	private EntityReferenceData rootGroup;

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public EntityReferenceData getRelatedToFeature() {
		return relatedToFeature;
	}

	public void setRelatedToFeature(EntityReferenceData relatedToFeature) {
		this.relatedToFeature = relatedToFeature;
	}

	public EntityReferenceData getRelatedToModule() {
		return relatedToModule;
	}

	public void setRelatedToModule(EntityReferenceData relatedToModule) {
		this.relatedToModule = relatedToModule;
	}

	public EntityReferenceData getRelatedToSubModule() {
		return relatedToSubModule;
	}

	public void setRelatedToSubModule(EntityReferenceData relatedToSubModule) {
		this.relatedToSubModule = relatedToSubModule;
	}

	public EntityReferenceData getRootGroup() {
		return rootGroup;
	}

	public void setRootGroup(EntityReferenceData rootGroup) {
		this.rootGroup = rootGroup;
	}
}
