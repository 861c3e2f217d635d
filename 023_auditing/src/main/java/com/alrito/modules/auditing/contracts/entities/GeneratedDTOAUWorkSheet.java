/*
 * Holds a work sheet as a mutable data object for XML binding: one entity reference, a list of
 * sheet lines and three strings, all reached only through plain getters and setters. It extends
 * MasterFileDTO and is abstract, so it is used through a subclass.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOAUWorkSheet extends MasterFileDTO implements Serializable {

	private EntityReferenceData auditingFile;
	/**
	 * Starts as an empty ArrayList; getLines returns this live list, and setLines replaces it with
	 * the caller's reference, including null.
	 */
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkSheetLine> lines = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUWorkSheetLine>();
	/**
	 * sheetType, text1 and text2 are free-form strings with no validation; each is null until set.
	 */
	private String sheetType;
	private String text1;
	private String text2;

	public GeneratedDTOAUWorkSheet() {
	}

	public EntityReferenceData getAuditingFile() {
		return this.auditingFile;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkSheetLine> getLines() {
		return this.lines;
	}

	public String getSheetType() {
		return this.sheetType;
	}

	public String getText1() {
		return this.text1;
	}

	public String getText2() {
		return this.text2;
	}

	public void setAuditingFile(EntityReferenceData auditingFile) {
		this.auditingFile = auditingFile;
	}

	public void setLines(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUWorkSheetLine> lines) {
		this.lines = lines;
	}

	public void setSheetType(String sheetType) {
		this.sheetType = sheetType;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}
}
