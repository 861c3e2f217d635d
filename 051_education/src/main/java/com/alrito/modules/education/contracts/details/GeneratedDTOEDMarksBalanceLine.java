/*
 * Carries a student mark as plain data: studentMark with downMark and upMark beside it, plus
 * edCourse and notation strings. These are added to the inherited detail-line fields, and JAXB
 * binds them through the public getter/setter pairs.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOEDMarksBalanceLine extends DTODetailLineWithAdditional implements Serializable {


	/**
	 * No setter checks that studentMark lies between downMark and upMark, or that downMark is
	 * below upMark. Every value, including null, is stored as given.
	 */
	private BigDecimal downMark;
	private BigDecimal studentMark;
	private BigDecimal upMark;
	private String edCourse;
	private String notation;

	public BigDecimal getDownMark(){
		return this.downMark;
	}

	public BigDecimal getStudentMark(){
		return this.studentMark;
	}

	public BigDecimal getUpMark(){
		return this.upMark;
	}

	public String getEdCourse(){
		return this.edCourse;
	}

	public String getNotation(){
		return this.notation;
	}


	public void setDownMark(BigDecimal downMark){
		this.downMark = downMark;
	}

	public void setEdCourse(String edCourse){
		this.edCourse = edCourse;
	}

	public void setNotation(String notation){
		this.notation = notation;
	}

	public void setStudentMark(BigDecimal studentMark){
		this.studentMark = studentMark;
	}

	public void setUpMark(BigDecimal upMark){
		this.upMark = upMark;
	}
}
