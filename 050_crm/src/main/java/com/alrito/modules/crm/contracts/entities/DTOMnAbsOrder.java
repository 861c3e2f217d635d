/*
 * Abstract maintenance-order DTO whose fetch methods override inherited declarations and return
 * the matching getters unchanged: contract, trouble level, trouble description, response time, two
 * remarks fields and planned visit date.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMnAbsOrder extends GeneratedDTOMnAbsOrder implements Serializable {
	@Override
	public EntityReferenceData fetchMnContract() {
		return this.getMnContract();
	}

	@Override
	public EntityReferenceData fetchTroubleLevel() {
		return this.getTroubleLevel();
	}

	@Override
	public EntityReferenceData fetchTroubleDescription() {
		return this.getTroubleDescription();
	}

	/**
	 * fetchResponseTime and fetchPlannedVisitDate return java.util.Date, which is mutable, so
	 * changing the result alters the DTO if the getter hands out its stored instance.
	 */
	@Override
	public Date fetchResponseTime() {
		return this.getResponseTime();
	}

	@Override
	public String fetchRemarks1() {
		return this.getRemarks1();
	}

	@Override
	public String fetchRemarks2() {
		return this.getRemarks2();
	}

	@Override
	public Date fetchPlannedVisitDate() {
		return this.getPlannedVisitDate();
	}
}
