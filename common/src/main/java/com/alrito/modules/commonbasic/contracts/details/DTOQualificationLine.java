/*
 * Detail line recording one qualification with its grade, institute and graduation date. Apart
 * from the date, every field is an EntityReferenceData, and the class only stores and returns
 * values.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOQualificationLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData grade;
	/**
	 * The stored Date is mutable and is copied neither on set nor on get, so edits to it after
	 * either call show up in this line.
	 */
	private Date graduationDate;
	private EntityReferenceData institute;
	private EntityReferenceData qualification;

	public EntityReferenceData getGrade() {
		return grade;
	}

	public void setGrade(EntityReferenceData grade) {
		this.grade = grade;
	}

	public Date getGraduationDate() {
		return graduationDate;
	}

	public void setGraduationDate(Date graduationDate) {
		this.graduationDate = graduationDate;
	}

	public EntityReferenceData getInstitute() {
		return institute;
	}

	public void setInstitute(EntityReferenceData institute) {
		this.institute = institute;
	}

	public EntityReferenceData getQualification() {
		return qualification;
	}

	public void setQualification(EntityReferenceData qualification) {
		this.qualification = qualification;
	}
}
