/*
 * Describes one expense entry on a quotation: a reference to the project expense item, an amount,
 * an internal-account flag and a task given as a string. Values pass in and out through matched
 * getters and setters with no conversion.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPAQuotationExpenseLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	private BigDecimal value;
	/**
	 * As a Boolean wrapper the flag has three states: true, false, or null when never set.
	 * Unboxing it to a boolean throws on null.
	 */
	private Boolean internalAccount;
	private EntityReferenceData projectExpenseItem;
	private String expenseCpaTask;

	public BigDecimal getValue() {
		return value;
	}

	public Boolean getInternalAccount() {
		return internalAccount;
	}

	public EntityReferenceData getProjectExpenseItem() {
		return projectExpenseItem;
	}

	public String getExpenseCpaTask() {
		return expenseCpaTask;
	}

	public void setExpenseCpaTask(String expenseCpaTask) {
		this.expenseCpaTask = expenseCpaTask;
	}

	public void setInternalAccount(Boolean internalAccount) {
		this.internalAccount = internalAccount;
	}

	public void setProjectExpenseItem(EntityReferenceData projectExpenseItem) {
		this.projectExpenseItem = projectExpenseItem;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

}
