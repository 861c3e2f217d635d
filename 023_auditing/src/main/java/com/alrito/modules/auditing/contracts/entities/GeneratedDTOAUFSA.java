/*
 * Ties a trial balance and a work program group, both EntityReferenceData, to a list of
 * DTOAUFSALine rows, added to what DTOAUAbstractTest holds. JAXB binds each value through its
 * getter/setter pair, and the two references start null with no check that they are set.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.auditing.contracts.details.DTOAUFSALine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUFSA extends DTOAUAbstractTest implements Serializable {

	private EntityReferenceData trialBalance;
	private EntityReferenceData workProgramGroup;
	/**
	 * Starts as an empty list; getDetails returns it live and setDetails stores the caller's list
	 * without copying, so null there makes the getter return null.
	 */
	private List<DTOAUFSALine> details = new ArrayList<DTOAUFSALine>();

	public EntityReferenceData getTrialBalance() {
		return trialBalance;
	}

	public EntityReferenceData getWorkProgramGroup() {
		return workProgramGroup;
	}

	public List<DTOAUFSALine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOAUFSALine> details) {
		this.details = details;
	}

	public void setTrialBalance(EntityReferenceData trialBalance) {
		this.trialBalance = trialBalance;
	}

	public void setWorkProgramGroup(EntityReferenceData workProgramGroup) {
		this.workProgramGroup = workProgramGroup;
	}

}
