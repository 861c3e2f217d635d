/*
 * Bundles three lists of glass lines (order, BOM and operation) with header values. These are
 * customer, term, header tax plan, a DTOInvoiceMoney value, generic dimensions, value date, order
 * type, entity type and source document. It stores them as given, with no rules linking the lines
 * to the header.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOAbsGlassBomLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsGlassOperationLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsGlassOrderLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlassJobOrderDetailsRequest implements Serializable {

	/**
	 * The three lists start empty so callers can add lines directly. Each setter replaces its list
	 * by reference, and a null passed in makes the matching getter return null.
	 */
	private List<DTOAbsGlassBomLine> bomLines = new ArrayList<>();
	private EntityReferenceData customer;
	/**
	 * details, bomLines and operations are separate lists with no key linking them in this class.
	 * Matching a BOM or operation line to its order line is left to the code that reads them.
	 */
	private List<DTOAbsGlassOrderLine> details = new ArrayList<>();
	private DTOGenericDimensions dimensions;
	private String entityType;
	private EntityReferenceData fromDoc;
	/**
	 * headerTaxPlan and term are single references for the whole request, not per line.
	 */
	private EntityReferenceData headerTaxPlan;
	private DTOInvoiceMoney money;
	private List<DTOAbsGlassOperationLine> operations = new ArrayList<>();
	/**
	 * orderType and entityType are free strings, so values outside what readers expect pass
	 * through here unchanged.
	 */
	private String orderType;
	private EntityReferenceData term;
	/**
	 * valueDate is a mutable Date stored as given, and the getter returns that same instance.
	 */
	private Date valueDate;

	public List<DTOAbsGlassBomLine> getBomLines() {
		return bomLines;
	}

	public void setBomLines(List<DTOAbsGlassBomLine> bomLines) {
		this.bomLines = bomLines;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public List<DTOAbsGlassOrderLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOAbsGlassOrderLine> details) {
		this.details = details;
	}

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public EntityReferenceData getHeaderTaxPlan() {
		return headerTaxPlan;
	}

	public void setHeaderTaxPlan(EntityReferenceData headerTaxPlan) {
		this.headerTaxPlan = headerTaxPlan;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public List<DTOAbsGlassOperationLine> getOperations() {
		return operations;
	}

	public void setOperations(List<DTOAbsGlassOperationLine> operations) {
		this.operations = operations;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}
