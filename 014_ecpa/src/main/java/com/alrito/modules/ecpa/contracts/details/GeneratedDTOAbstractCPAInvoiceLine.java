/*
 * Carries one invoice detail line as eight JAXB-bound properties on top of
 * DTODetailLineWithAdditional: five entity references, a service price, a string of line ids and a
 * transaction amount. Each property is a plain field behind a getter and setter, with no checks
 * and no links between them.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAServicePrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractCPAInvoiceLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * All eight fields start as null and every setter accepts null, so readers must handle an
	 * unset value.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData task;
	private com.alrito.common.flatobjects.EntityReferenceData project;
	private DTOCPAServicePrice price;
	private EntityReferenceData mileStone;
	private EntityReferenceData expenseItem;
	private EntityReferenceData employee;
	/**
	 * Kept as one plain String; nothing in this class splits or parses it.
	 */
	private String linesIds;
	private DTOTransactionMoney amount;

	public GeneratedDTOAbstractCPAInvoiceLine() {
	}

	/**
	 * Under PROPERTY access this getter and setter pair, not the field, is what JAXB binds, and
	 * the element is named after the property, task.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getTask() {
		return task;
	}

	public void setTask(com.alrito.common.flatobjects.EntityReferenceData task) {
		this.task = task;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProject() {
		return project;
	}

	public void setProject(com.alrito.common.flatobjects.EntityReferenceData project) {
		this.project = project;
	}

	public DTOCPAServicePrice getPrice() {
		return price;
	}

	public void setPrice(DTOCPAServicePrice price) {
		this.price = price;
	}

	public EntityReferenceData getMileStone() {
		return mileStone;
	}

	public void setMileStone(EntityReferenceData mileStone) {
		this.mileStone = mileStone;
	}

	public EntityReferenceData getExpenseItem() {
		return expenseItem;
	}

	public void setExpenseItem(EntityReferenceData expenseItem) {
		this.expenseItem = expenseItem;
	}

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public String getLinesIds() {
		return linesIds;
	}

	public void setLinesIds(String linesIds) {
		this.linesIds = linesIds;
	}

	public DTOTransactionMoney getAmount() {
		return amount;
	}

	public void setAmount(DTOTransactionMoney amount) {
		this.amount = amount;
	}

}
