/*
 * Holds one rule line for updating sub item statuses on top of a detail line with additional data.
 * It stores four criteria references (book, document, sub item, term), two query strings, an
 * entity type, a target status, a main status effect type and remarks. Each value sits in a plain
 * getter/setter pair with no checks, and XML binding maps every pair as a property. Unlike the
 * movement line, this one has no from status at all, only a target.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSubItemStatusUpdaterLine extends DTODetailLineWithAdditional
		implements java.io.Serializable {

	private EntityReferenceData bookCriteria;
	private EntityReferenceData docCriteriaDefinition;
	/**
	 * The subItemCritera name is shared by the getter and setter, so the XML property carries that
	 * exact name. Rename both sides together or neither.
	 */
	private EntityReferenceData subItemCritera;
	private EntityReferenceData termCriteria;








private java.lang.String docApplyWhenQuery;
	private java.lang.String entityType;
	/**
	 * This is a free string rather than an enum, so any value is accepted and stored here.
	 */
	private java.lang.String mainStatusEffectType;
	private java.lang.String remarks;
	private java.lang.String subItemApplyWhenQuery;
	private java.lang.String toStatus;

	public EntityReferenceData getBookCriteria() {
		return bookCriteria;
	}

	public EntityReferenceData getDocCriteriaDefinition() {
		return docCriteriaDefinition;
	}

	public java.lang.String getDocApplyWhenQuery(){
		return this.docApplyWhenQuery;
	}

	public java.lang.String getEntityType(){
		return this.entityType;
	}

	public java.lang.String getMainStatusEffectType(){
		return this.mainStatusEffectType;
	}

	public java.lang.String getRemarks(){
		return this.remarks;
	}

	public java.lang.String getSubItemApplyWhenQuery(){
		return this.subItemApplyWhenQuery;
	}

	public EntityReferenceData getSubItemCritera() {
		return subItemCritera;
	}

	public EntityReferenceData getTermCriteria() {
		return termCriteria;
	}

	public java.lang.String getToStatus(){
		return this.toStatus;
	}

	public void setBookCriteria(EntityReferenceData bookCriteria) {
		this.bookCriteria = bookCriteria;
	}

	public void setDocApplyWhenQuery(java.lang.String  val){
		this.docApplyWhenQuery = val;
	}

	public void setDocCriteriaDefinition(EntityReferenceData docCriteriaDefinition) {
		this.docCriteriaDefinition = docCriteriaDefinition;
	}

	public void setEntityType(java.lang.String  val){
		this.entityType = val;
	}

	public void setMainStatusEffectType(java.lang.String  val){
		this.mainStatusEffectType = val;
	}

	public void setRemarks(java.lang.String  val){
		this.remarks = val;
	}

	public void setSubItemApplyWhenQuery(java.lang.String  val){
		this.subItemApplyWhenQuery = val;
	}

	public void setSubItemCritera(EntityReferenceData subItemCritera) {
		this.subItemCritera = subItemCritera;
	}

	public void setTermCriteria(EntityReferenceData termCriteria) {
		this.termCriteria = termCriteria;
	}

	public void setToStatus(java.lang.String  val){
		this.toStatus = val;
	}


}
