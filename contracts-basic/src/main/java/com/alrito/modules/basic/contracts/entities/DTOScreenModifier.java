/*
 * Carries a screen modifier record: what it applies to, flags for mobile and quick-creator views,
 * a type and a type list, a layout id with its modified layout id, and a priority. Every field is
 * bound to XML through a getter and setter pair.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOScreenModifier extends MasterFileDTO implements Serializable {

	/**
	 * applicableFor and forType are plain strings; their setters accept any value, including null.
	 */
	private String applicableFor;
	/**
	 * Boxed Boolean, so null is distinct from false; unboxing a null flag in a condition throws
	 * NullPointerException.
	 */
	private Boolean forMobileView;
	private Boolean forQuickCreatorView;
	private String forType;
	private EntityReferenceData forTypeList;
	private String layoutId;
	private String modifiedLayoutId;
	/**
	 * Boxed Integer with no default; compare it with equals, or unbox it only after a null check,
	 * since auto-unboxing null throws.
	 */
	private Integer priority;

	public String getApplicableFor() {
		return applicableFor;
	}

	public void setApplicableFor(String applicableFor) {
		this.applicableFor = applicableFor;
	}

	public Boolean getForMobileView() {
		return forMobileView;
	}

	public void setForMobileView(Boolean forMobileView) {
		this.forMobileView = forMobileView;
	}

	public Boolean getForQuickCreatorView() {
		return forQuickCreatorView;
	}

	public void setForQuickCreatorView(Boolean forQuickCreatorView) {
		this.forQuickCreatorView = forQuickCreatorView;
	}

	public String getForType() {
		return forType;
	}

	public void setForType(String forType) {
		this.forType = forType;
	}

	public EntityReferenceData getForTypeList() {
		return forTypeList;
	}

	public void setForTypeList(EntityReferenceData forTypeList) {
		this.forTypeList = forTypeList;
	}

	public String getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(String layoutId) {
		this.layoutId = layoutId;
	}

	public String getModifiedLayoutId() {
		return modifiedLayoutId;
	}

	public void setModifiedLayoutId(String modifiedLayoutId) {
		this.modifiedLayoutId = modifiedLayoutId;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}
}
