/*
 * Holds a rank record on top of MasterFileDTO: a student count, class room and educational stage
 * references, and a list of rank lines, each reached through its getter and setter for JAXB.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDRankLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDRank extends MasterFileDTO implements Serializable {

	/**
	 * The count is a BigDecimal, so nothing here rejects fractional or negative values.
	 */
	private BigDecimal studentsNumber;
	private EntityReferenceData classRoom;
	private EntityReferenceData educationalStage;
	/**
	 * Starts as an empty list, so getRanks is non-null until setRanks stores another list, which
	 * is then shared with the caller rather than copied.
	 */
	private List<DTOEDRankLine> ranks = new java.util.ArrayList<DTOEDRankLine>();

	public BigDecimal getStudentsNumber() {
		return this.studentsNumber;
	}

	public EntityReferenceData getClassRoom() {
		return this.classRoom;
	}

	public EntityReferenceData getEducationalStage() {
		return this.educationalStage;
	}

	public List<DTOEDRankLine> getRanks() {
		return this.ranks;
	}

	public void setClassRoom(EntityReferenceData classRoom) {
		this.classRoom = classRoom;
	}

	public void setEducationalStage(EntityReferenceData educationalStage) {
		this.educationalStage = educationalStage;
	}

	public void setRanks(List<DTOEDRankLine> ranks) {
		this.ranks = ranks;
	}

	public void setStudentsNumber(BigDecimal studentsNumber) {
		this.studentsNumber = studentsNumber;
	}
}
