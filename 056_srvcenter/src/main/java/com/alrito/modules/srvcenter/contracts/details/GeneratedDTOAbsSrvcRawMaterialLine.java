/*
 * Extends the sales-line DTO with two Boolean flags plus job order and task references. The class
 * adds no behaviour: each value is returned exactly as stored, and JAXB reads and writes it
 * through its get/set pair.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSrvcRawMaterialLine extends com.alrito.modules.supplychain.contracts.details.DTOSalesLine implements java.io.Serializable {

	/**
	 * Each flag is a Boolean wrapper with three states: true, false, and null when never set.
	 * Unboxing getB4 or getB5 straight into boolean throws a NullPointerException on null.
	 */
	private java.lang.Boolean b4;
	private java.lang.Boolean b5;
	/**
	 * Job order and task are separate references, and nothing here checks any link between them.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData jobOrder;
	private com.alrito.common.flatobjects.EntityReferenceData task;
	
	public GeneratedDTOAbsSrvcRawMaterialLine(){

	}

	public java.lang.Boolean getB4(){
		return this.b4;
	}
	public java.lang.Boolean getB5(){
		return this.b5;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getJobOrder(){
		return this.jobOrder;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getTask(){
		return this.task;
	}

	public void setB4(java.lang.Boolean b4){
		 this.b4 = b4;
	}
	public void setB5(java.lang.Boolean b5){
		 this.b5 = b5;
	}
	public void setJobOrder(com.alrito.common.flatobjects.EntityReferenceData jobOrder){
		 this.jobOrder = jobOrder;
	}
	public void setTask(com.alrito.common.flatobjects.EntityReferenceData task){
		 this.task = task;
	}
	
}
