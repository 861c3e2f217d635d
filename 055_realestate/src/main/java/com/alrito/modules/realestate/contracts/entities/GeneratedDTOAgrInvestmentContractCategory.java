/*
 * Master-file bean with a single Boolean flag, workWithEstates, bound by JAXB through its getter
 * and setter.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAgrInvestmentContractCategory extends MasterFileDTO implements Serializable{

	/**
	 * Boolean wrapper, so null stays distinct from false. Unboxing an unset flag throws
	 * NullPointerException.
	 */
	private Boolean workWithEstates;

	public Boolean getWorkWithEstates() {
		return workWithEstates;
	}

	public void setWorkWithEstates(Boolean workWithEstates) {
		this.workWithEstates = workWithEstates;
	}

}
