/*
 * Extends the resource-line DTO with a planned period, an actual period and a task reference. Each
 * value is a plain property with no logic, and JAXB binds it through its getter and setter pair.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSrvOrderResourceLine extends com.alrito.modules.srvcenter.contracts.details.DTOAbsSrvResourceLine implements java.io.Serializable {

	/**
	 * Both periods are nullable BigDecimal values set independently, so actualPeriod may be null
	 * while plannedPeriod is set, and nothing here compares the two.
	 */
	private java.math.BigDecimal actualPeriod;
	private java.math.BigDecimal plannedPeriod;
	private com.alrito.common.flatobjects.EntityReferenceData task;
	
	public GeneratedDTOAbsSrvOrderResourceLine(){

	}

	public java.math.BigDecimal getActualPeriod(){
		return this.actualPeriod;
	}
	public java.math.BigDecimal getPlannedPeriod(){
		return this.plannedPeriod;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getTask(){
		return this.task;
	}

	public void setActualPeriod(java.math.BigDecimal actualPeriod){
		 this.actualPeriod = actualPeriod;
	}
	public void setPlannedPeriod(java.math.BigDecimal plannedPeriod){
		 this.plannedPeriod = plannedPeriod;
	}
	public void setTask(com.alrito.common.flatobjects.EntityReferenceData task){
		 this.task = task;
	}
	
}
