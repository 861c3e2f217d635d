/*
 * Abstract serializable holder for CRM configuration settings that JAXB binds through its getter
 * and setter pairs, since the access type is PROPERTY rather than FIELD. The flags and the row
 * count use wrapper types, so each starts as null until it is set, which lets a reader tell an
 * unset option from false or zero. Concrete subclasses inherit all seven fields and their
 * accessors.
 */
package com.alrito.modules.crm.contracts.common;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOEntityTypeLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMConfiguration implements Serializable {

	/**
	 * Wrapper Boolean, like the three flags below it. Unboxing it while it is null, as in an if
	 * test, throws NullPointerException.
	 */
	private Boolean allowEditingLeadAfterConnection;
	private Boolean createInvoiceWithDifferentCustomer;
	private Boolean doNotFilterMachineByCustomer;
	private Boolean fillResponsibleEmployeeWithCurrentEmployee;
	private Integer numberOfRows;
	/**
	 * Starts as an empty list, so the getter returns non-null unless the setter was given null.
	 * The getter hands out this live list, so adding to it changes this object.
	 */
	private List<DTOEntityTypeLine> addQuestionairsPageTo = new ArrayList<>();
	private String compliantSource;

	public Boolean getAllowEditingLeadAfterConnection() {
		return this.allowEditingLeadAfterConnection;
	}

	public Boolean getCreateInvoiceWithDifferentCustomer() {
		return this.createInvoiceWithDifferentCustomer;
	}

	public Boolean getDoNotFilterMachineByCustomer() {
		return this.doNotFilterMachineByCustomer;
	}

	public Boolean getFillResponsibleEmployeeWithCurrentEmployee() {
		return this.fillResponsibleEmployeeWithCurrentEmployee;
	}

	public Integer getNumberOfRows() {
		return this.numberOfRows;
	}

	public List<DTOEntityTypeLine> getAddQuestionairsPageTo() {
		return this.addQuestionairsPageTo;
	}

	public String getCompliantSource() {
		return this.compliantSource;
	}

	/**
	 * Stores the caller's list reference as it is, replacing the default empty list.
	 */
	public void setAddQuestionairsPageTo(List<DTOEntityTypeLine> addQuestionairsPageTo) {
		this.addQuestionairsPageTo = addQuestionairsPageTo;
	}

	public void setAllowEditingLeadAfterConnection(Boolean allowEditingLeadAfterConnection) {
		this.allowEditingLeadAfterConnection = allowEditingLeadAfterConnection;
	}

	public void setCompliantSource(String compliantSource) {
		this.compliantSource = compliantSource;
	}

	public void setCreateInvoiceWithDifferentCustomer(Boolean createInvoiceWithDifferentCustomer) {
		this.createInvoiceWithDifferentCustomer = createInvoiceWithDifferentCustomer;
	}

	public void setDoNotFilterMachineByCustomer(Boolean doNotFilterMachineByCustomer) {
		this.doNotFilterMachineByCustomer = doNotFilterMachineByCustomer;
	}

	public void setFillResponsibleEmployeeWithCurrentEmployee(Boolean fillResponsibleEmployeeWithCurrentEmployee) {
		this.fillResponsibleEmployeeWithCurrentEmployee = fillResponsibleEmployeeWithCurrentEmployee;
	}

	public void setNumberOfRows(Integer numberOfRows) {
		this.numberOfRows = numberOfRows;
	}

}
