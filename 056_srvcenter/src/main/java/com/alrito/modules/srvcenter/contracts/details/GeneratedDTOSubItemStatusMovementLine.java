/*
 * Holds one rule line that describes a status move for sub items on top of a detail line with
 * additional data. It stores entity references to criteria and to an entity list, query strings
 * for documents and sub items, from and to statuses, an entity type and remarks. Nothing here
 * checks, parses or links these values. Each has a plain getter/setter pair that XML binding maps,
 * so the element names follow the getter names.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSubItemStatusMovementLine extends DTODetailLineWithAdditional
		implements java.io.Serializable {

	private EntityReferenceData docCriteriaDefinition;
	private EntityReferenceData entityListToMakeMove;
	/**
	 * The getter and setter both use the name subItemCritera as it stands, so the bound property
	 * is named that way too. Renaming only one side would break the pair.
	 */
	private EntityReferenceData subItemCritera;








/**
 * Both query fields are kept as raw text. This class neither parses nor runs them, and null or
 * empty is accepted.
 */
private java.lang.String docApplyWhenQuery;
	private java.lang.String entityTypeToMakeMove;
	/**
	 * fromMainStatus, fromStatus and toStatus are independent strings. Nothing here requires them
	 * to be set or to differ from each other.
	 */
	private java.lang.String fromMainStatus;
	private java.lang.String fromStatus;
	private java.lang.String remarks;
	private java.lang.String subItemApplyWhenQuery;
	private java.lang.String toStatus;

	public EntityReferenceData getDocCriteriaDefinition() {
		return docCriteriaDefinition;
	}

	public java.lang.String getDocApplyWhenQuery(){
		return this.docApplyWhenQuery;
	}

	public EntityReferenceData getEntityListToMakeMove() {
		return entityListToMakeMove;
	}

	public java.lang.String getEntityTypeToMakeMove(){
		return this.entityTypeToMakeMove;
	}

	public java.lang.String getFromMainStatus(){
		return this.fromMainStatus;
	}

	public java.lang.String getFromStatus(){
		return this.fromStatus;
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

	public java.lang.String getToStatus(){
		return this.toStatus;
	}

	public void setDocApplyWhenQuery(java.lang.String  val){
		this.docApplyWhenQuery = val;
	}

	public void setDocCriteriaDefinition(EntityReferenceData docCriteriaDefinition) {
		this.docCriteriaDefinition = docCriteriaDefinition;
	}

	public void setEntityListToMakeMove(EntityReferenceData entityListToMakeMove) {
		this.entityListToMakeMove = entityListToMakeMove;
	}

	public void setEntityTypeToMakeMove(java.lang.String  val){
		this.entityTypeToMakeMove = val;
	}

	public void setFromMainStatus(java.lang.String  val){
		this.fromMainStatus = val;
	}

	public void setFromStatus(java.lang.String  val){
		this.fromStatus = val;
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

	public void setToStatus(java.lang.String  val){
		this.toStatus = val;
	}


}
