/*
 * Adds to MasterFileDTO a reference to a queue service configuration and a day start time, both
 * nullable and accessed through plain JAXB-bound getter/setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement


@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOQueueServiceBranch extends MasterFileDTO implements Serializable{ 


	// QueueService Config
	private EntityReferenceData queueServiceConfig;
	// Day Start Time
	private Date dayStartTime;

	// QueueService Config

	public EntityReferenceData getQueueServiceConfig() {
		 return queueServiceConfig;
	}
	// Day Start Time

	public Date getDayStartTime() {
		 return dayStartTime;
	}


	public void setQueueServiceConfig(EntityReferenceData queueServiceConfig) {
		this.queueServiceConfig = queueServiceConfig;
	}
	/**
	 * The whole Date object is stored by reference with no truncation to a time of day, so later
	 * changes to the passed object show through.
	 */
	public void setDayStartTime(Date dayStartTime) {
		this.dayStartTime = dayStartTime;
	}




}
