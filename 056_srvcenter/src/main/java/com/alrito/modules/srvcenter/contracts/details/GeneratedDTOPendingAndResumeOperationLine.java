/*
 * Carries an order reference, a task reference and remarks on top of the common detail line with
 * additional fields. It only stores what its setters receive, and JAXB reads and writes the values
 * through the get/set pairs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOPendingAndResumeOperationLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	/**
	 * Order and task are separate references; nothing here checks that the task belongs to the
	 * order.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData order;
	private com.alrito.common.flatobjects.EntityReferenceData task;
	private java.lang.String remarks;
	
	public GeneratedDTOPendingAndResumeOperationLine(){

	}

	public com.alrito.common.flatobjects.EntityReferenceData getOrder(){
		return this.order;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getTask(){
		return this.task;
	}
	public java.lang.String getRemarks(){
		return this.remarks;
	}

	public void setOrder(com.alrito.common.flatobjects.EntityReferenceData order){
		 this.order = order;
	}
	public void setRemarks(java.lang.String remarks){
		 this.remarks = remarks;
	}
	public void setTask(com.alrito.common.flatobjects.EntityReferenceData task){
		 this.task = task;
	}
	
}
