/*
 * Wraps a list of DTOEDExpenseLine entries in a master file transfer object. The list starts empty
 * and the getter hands out the live list, so callers may add lines to it directly or replace it
 * through the setter.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDExpenseLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDExpense extends MasterFileDTO implements Serializable {

	private List<DTOEDExpenseLine> expenses = new java.util.ArrayList<>();

	public List<DTOEDExpenseLine> getExpenses() {
		return expenses;
	}

	public void setExpenses(List<DTOEDExpenseLine> expenses) {
		this.expenses = expenses;
	}

}
