/*
 * Holds a group of contracting conditions as a JAXB-bound, serializable object on MasterFileDTO;
 * its only added state is one list of group lines.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOContractingConditionsGroupLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingConditionsGroup extends MasterFileDTO implements Serializable {

	/**
	 * Empty on a new instance and shared by reference through the getter and setter, so a call to
	 * the setter can replace it with null.
	 */
	private List<DTOContractingConditionsGroupLine> conditions = new ArrayList<DTOContractingConditionsGroupLine>();

	public GeneratedDTOContractingConditionsGroup() {
	}

	public List<DTOContractingConditionsGroupLine> getConditions() {
		return conditions;
	}

	public void setConditions(List<DTOContractingConditionsGroupLine> conditions) {
		this.conditions = conditions;
	}
}
