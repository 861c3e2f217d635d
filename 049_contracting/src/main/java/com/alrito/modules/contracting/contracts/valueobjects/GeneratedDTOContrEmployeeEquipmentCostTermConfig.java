/*
 * Adds two settings, a Boolean automaticallyDistributeCostOnTerms and a String costDistributeType,
 * to what DTOTermConfig already carries. JAXB binds both through their getter and setter pairs,
 * and each stays null until it is set.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrEmployeeEquipmentCostTermConfig extends DTOTermConfig
		implements Serializable {

	/**
	 * Boxed, so this has three states: null when never set, TRUE or FALSE.
	 */
	private Boolean automaticallyDistributeCostOnTerms;
	/**
	 * Free text. Nothing here limits it to a fixed list of values.
	 */
	private String costDistributeType;

	public Boolean getAutomaticallyDistributeCostOnTerms() {
		return automaticallyDistributeCostOnTerms;
	}

	public String getCostDistributeType() {
		return costDistributeType;
	}

	public void setAutomaticallyDistributeCostOnTerms(Boolean automaticallyDistributeCostOnTerms) {
		this.automaticallyDistributeCostOnTerms = automaticallyDistributeCostOnTerms;
	}

	public void setCostDistributeType(String costDistributeType) {
		this.costDistributeType = costDistributeType;
	}

}
