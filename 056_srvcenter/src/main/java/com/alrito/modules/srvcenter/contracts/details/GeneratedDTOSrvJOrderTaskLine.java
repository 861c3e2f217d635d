/*
 * Adds four values to an order task line on top of what DTOSrvCOrderTasksLine holds: two entity
 * references and two strings. Each is reached only through a plain getter and setter with no
 * checks. Under property access, XML binding maps each getter/setter pair, so a getter left
 * without its setter is no longer bound.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvJOrderTaskLine extends DTOSrvCOrderTasksLine
		implements java.io.Serializable {

	private EntityReferenceData recallCampaign;
	private EntityReferenceData technician;






/**
 * Any string, null or empty, is stored exactly as given.
 */
private java.lang.String sourceLineId;

	private java.lang.String status;

	public EntityReferenceData getRecallCampaign() {
		return recallCampaign;
	}

	public EntityReferenceData getTechnician() {
		return technician;
	}

	public java.lang.String getSourceLineId(){
		return this.sourceLineId;
	}



	public java.lang.String getStatus(){
		return this.status;
	}

	public void setRecallCampaign(EntityReferenceData recallCampaign) {
		this.recallCampaign = recallCampaign;
	}

	public void setSourceLineId(java.lang.String  val){
		this.sourceLineId = val;
	}




	public void setStatus(java.lang.String  val){
		this.status = val;
	}



	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}


}
