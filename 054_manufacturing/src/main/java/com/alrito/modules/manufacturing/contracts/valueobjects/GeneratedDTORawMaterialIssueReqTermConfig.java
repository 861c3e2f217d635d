/*
 * Extends the inventory document term configuration with four entity references: a book and a term
 * for generated raw material issues, and a book and a term for generated weight preparation
 * documents. Each is stored and returned through a JAXB-bound getter and setter pair with no
 * lookup, check or default, so a reference left unset stays null. The class is abstract, so only
 * subclass instances hold these values.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORawMaterialIssueReqTermConfig
		extends com.alrito.modules.supplychain.contracts.valueobjects.DTOInvDocTermConfig
		implements Serializable {

	/**
	 * The book and term references are independent fields. Nothing here keeps a matching pair set
	 * together, so one can be null while the other is set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData generatedRawMaterialIssueBook;

	public com.alrito.common.flatobjects.EntityReferenceData getGeneratedRawMaterialIssueBook() {
		return generatedRawMaterialIssueBook;
	}

	private com.alrito.common.flatobjects.EntityReferenceData generatedRawMaterialIssueTerm;

	public com.alrito.common.flatobjects.EntityReferenceData getGeneratedRawMaterialIssueTerm() {
		return generatedRawMaterialIssueTerm;
	}

	private com.alrito.common.flatobjects.EntityReferenceData generatedWeightPreparationDocBook;

	public com.alrito.common.flatobjects.EntityReferenceData getGeneratedWeightPreparationDocBook() {
		return generatedWeightPreparationDocBook;
	}

	private com.alrito.common.flatobjects.EntityReferenceData generatedWeightPreparationDocTerm;

	public com.alrito.common.flatobjects.EntityReferenceData getGeneratedWeightPreparationDocTerm() {
		return generatedWeightPreparationDocTerm;
	}

	/**
	 * Setters overwrite the reference directly and keep the caller's object rather than a copy.
	 */
	public void setGeneratedRawMaterialIssueBook(
			com.alrito.common.flatobjects.EntityReferenceData generatedRawMaterialIssueBook) {
		this.generatedRawMaterialIssueBook = generatedRawMaterialIssueBook;
	}

	public void setGeneratedRawMaterialIssueTerm(
			com.alrito.common.flatobjects.EntityReferenceData generatedRawMaterialIssueTerm) {
		this.generatedRawMaterialIssueTerm = generatedRawMaterialIssueTerm;
	}

	public void setGeneratedWeightPreparationDocBook(
			com.alrito.common.flatobjects.EntityReferenceData generatedWeightPreparationDocBook) {
		this.generatedWeightPreparationDocBook = generatedWeightPreparationDocBook;
	}

	public void setGeneratedWeightPreparationDocTerm(
			com.alrito.common.flatobjects.EntityReferenceData generatedWeightPreparationDocTerm) {
		this.generatedWeightPreparationDocTerm = generatedWeightPreparationDocTerm;
	}

}
