/*
 * Stores one follow-up entry of a complaint: a date, an employee reference and remarks, exposed as
 * three JAXB-bound getter/setter pairs with no validation.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMComplainFollowUpLine extends DTODetailLineWithAdditional implements Serializable {

	public GeneratedDTOCRMComplainFollowUpLine() {
	}

	private Date followUpDate;
	private EntityReferenceData followUpEmployee;
	private String remarks;
	/**
	 * Returns the held Date instance rather than a copy, so mutating it alters this line;
	 * setFollowUpDate likewise keeps the caller's own object.
	 */
	public Date getFollowUpDate() {
		return followUpDate;
	}
	public EntityReferenceData getFollowUpEmployee() {
		return followUpEmployee;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setFollowUpDate(Date followUpDate) {
		this.followUpDate = followUpDate;
	}
	public void setFollowUpEmployee(EntityReferenceData followUpEmployee) {
		this.followUpEmployee = followUpEmployee;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}


}
