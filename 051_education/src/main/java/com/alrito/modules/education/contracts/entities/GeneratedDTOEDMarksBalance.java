/*
 * Carries a marks balance document for one student, course definition, educational stage and
 * semester, with a list of DTOEDMarksBalanceLine entries and three BigDecimal totals. The totals
 * are plain stored values. No method here sums the balance lines or derives the percentage from
 * the marks, so whoever fills the object must set the totals to match the lines.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDMarksBalanceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDMarksBalance extends DocumentFileDTO implements Serializable {

	/**
	 * The list starts empty. setBalances replaces it with the caller's list itself rather than a
	 * copy.
	 */
	private List<DTOEDMarksBalanceLine> balances = new java.util.ArrayList<>();
	private EntityReferenceData edCourseDef;
	private EntityReferenceData educationalStage;
	private EntityReferenceData student;
	/**
	 * The semester is a free string, unlike the three reference keys above it.
	 */
	private String semester;
	/**
	 * All three totals are boxed BigDecimal values that stay null until set and keep whatever
	 * scale the caller gives them.
	 */
	private java.math.BigDecimal totalStudentMark;
	private java.math.BigDecimal totalStudentMarkPrcentage;
	private java.math.BigDecimal totalUpMark;

	public List<DTOEDMarksBalanceLine> getBalances() {
		return balances;
	}

	public EntityReferenceData getEdCourseDef() {
		return edCourseDef;
	}

	public EntityReferenceData getEducationalStage() {
		return educationalStage;
	}

	public EntityReferenceData getStudent() {
		return student;
	}

	public String getSemester() {
		return semester;
	}

	public java.math.BigDecimal getTotalStudentMark() {
		return totalStudentMark;
	}

	public java.math.BigDecimal getTotalStudentMarkPrcentage() {
		return totalStudentMarkPrcentage;
	}

	public java.math.BigDecimal getTotalUpMark() {
		return totalUpMark;
	}

	public void setBalances(List<DTOEDMarksBalanceLine> balances) {
		this.balances = balances;
	}

	public void setEdCourseDef(EntityReferenceData edCourseDef) {
		this.edCourseDef = edCourseDef;
	}

	public void setEducationalStage(EntityReferenceData educationalStage) {
		this.educationalStage = educationalStage;
	}

	public void setSemester(String semester) {
		this.semester = semester;
	}

	public void setStudent(EntityReferenceData student) {
		this.student = student;
	}

	public void setTotalStudentMark(java.math.BigDecimal totalStudentMark) {
		this.totalStudentMark = totalStudentMark;
	}

	public void setTotalStudentMarkPrcentage(java.math.BigDecimal totalStudentMarkPrcentage) {
		this.totalStudentMarkPrcentage = totalStudentMarkPrcentage;
	}

	public void setTotalUpMark(java.math.BigDecimal totalUpMark) {
		this.totalUpMark = totalUpMark;
	}

}
