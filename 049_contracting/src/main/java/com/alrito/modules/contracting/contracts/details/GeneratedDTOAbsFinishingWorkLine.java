/*
 * Holds one finishing-work line as an abstract JAXB-bound bean that extends
 * DTODetailLineWithAdditional: two Boolean flags and four strings, each read and written through a
 * getter/setter pair with no checks or defaults.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsFinishingWorkLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	private String activity;
	/**
	 * The engineer flags are boxed Booleans that start null, so a caller that unboxes one before
	 * it is set gets a NullPointerException.
	 */
	private Boolean qualityContEngineer;
	private String remark;
	private Boolean siteEngineer;
	private String text1;
	private String text2;

	public String getActivity() {
		return activity;
	}
	public Boolean getQualityContEngineer() {
		return qualityContEngineer;
	}
	public String getRemark() {
		return remark;
	}
	public Boolean getSiteEngineer() {
		return siteEngineer;
	}
	public String getText1() {
		return text1;
	}
	public String getText2() {
		return text2;
	}
	public void setActivity(String activity) {
		this.activity = activity;
	}
	public void setQualityContEngineer(Boolean qualityContEngineer) {
		this.qualityContEngineer = qualityContEngineer;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSiteEngineer(Boolean siteEngineer) {
		this.siteEngineer = siteEngineer;
	}
	public void setText1(String text1) {
		this.text1 = text1;
	}
	public void setText2(String text2) {
		this.text2 = text2;
	}

}
