/*
 * Extends the inherited task line with a technician reference and a status string. Both are kept
 * as given in plain get/set pairs, which XML binding maps as properties.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvcAddTaskLine extends DTOSrvCOrderTasksLine
		implements java.io.Serializable {

	/**
	 * A null from getTechnician means it was never set or was set to null.
	 */
	private EntityReferenceData technician;






private java.lang.String status;

	public EntityReferenceData getTechnician() {
		return technician;
	}

	public java.lang.String getStatus(){
		return this.status;
	}



	public void setStatus(java.lang.String  val){
		this.status = val;
	}
	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}


}
