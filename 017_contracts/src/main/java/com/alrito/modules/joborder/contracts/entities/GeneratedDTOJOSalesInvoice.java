/*
 * An abstract JAXB-bound bean extending DTOAbsJOSalesQuotation with nine BigDecimal totals and one
 * list of invoice lines. The totals are plain stored values, and no method here derives them from
 * details. After editing the lines, the caller must set the matching totals again or they go
 * stale. Each property is a getter and setter pair, which is what PROPERTY access binds to XML.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.modules.joborder.contracts.details.DTOJOSalesInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOSalesInvoice extends DTOAbsJOSalesQuotation implements Serializable {

	/**
	 * All nine totals start null rather than zero. BigDecimal.equals treats 5.0 and 5.00 as
	 * different, so compare these values with compareTo.
	 */
	private BigDecimal salesTotalMainLinesItemsSI;
	private BigDecimal salesTotalMainLinesOpSI;
	private BigDecimal salesTotalOpSubLinesSI;
	private BigDecimal salesTotalSI;
	private BigDecimal salesTotalSubLinesItemsSI;
	private BigDecimal totalAccountingQtySI;
	private BigDecimal totalAreaSI;
	private BigDecimal totalAreaWithQtySI;
	/**
	 * Stored like the other totals; nothing here computes it.
	 */
	private BigDecimal totalNotDeliveredQuantity;
	/**
	 * Starts empty. getDetails returns the live list and setDetails stores the given reference, so
	 * the bean and the caller share one list.
	 */
	private List<DTOJOSalesInvoiceLine> details = new ArrayList<>();

	public GeneratedDTOJOSalesInvoice() {
	}

	public BigDecimal getSalesTotalMainLinesItemsSI() {
		return this.salesTotalMainLinesItemsSI;
	}

	public BigDecimal getSalesTotalMainLinesOpSI() {
		return this.salesTotalMainLinesOpSI;
	}

	public BigDecimal getSalesTotalOpSubLinesSI() {
		return this.salesTotalOpSubLinesSI;
	}

	public BigDecimal getSalesTotalSI() {
		return this.salesTotalSI;
	}

	public BigDecimal getSalesTotalSubLinesItemsSI() {
		return this.salesTotalSubLinesItemsSI;
	}

	public BigDecimal getTotalAccountingQtySI() {
		return this.totalAccountingQtySI;
	}

	public BigDecimal getTotalAreaSI() {
		return this.totalAreaSI;
	}

	public BigDecimal getTotalAreaWithQtySI() {
		return this.totalAreaWithQtySI;
	}

	public BigDecimal getTotalNotDeliveredQuantity() {
		return this.totalNotDeliveredQuantity;
	}

	/**
	 * Adding lines through this list does not update any of the totals above.
	 */
	public List<DTOJOSalesInvoiceLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOJOSalesInvoiceLine> details) {
		this.details = details;
	}

	public void setSalesTotalMainLinesItemsSI(BigDecimal salesTotalMainLinesItemsSI) {
		this.salesTotalMainLinesItemsSI = salesTotalMainLinesItemsSI;
	}

	public void setSalesTotalMainLinesOpSI(BigDecimal salesTotalMainLinesOpSI) {
		this.salesTotalMainLinesOpSI = salesTotalMainLinesOpSI;
	}

	public void setSalesTotalOpSubLinesSI(BigDecimal salesTotalOpSubLinesSI) {
		this.salesTotalOpSubLinesSI = salesTotalOpSubLinesSI;
	}

	public void setSalesTotalSI(BigDecimal salesTotalSI) {
		this.salesTotalSI = salesTotalSI;
	}

	public void setSalesTotalSubLinesItemsSI(BigDecimal salesTotalSubLinesItemsSI) {
		this.salesTotalSubLinesItemsSI = salesTotalSubLinesItemsSI;
	}

	public void setTotalAccountingQtySI(BigDecimal totalAccountingQtySI) {
		this.totalAccountingQtySI = totalAccountingQtySI;
	}

	public void setTotalAreaSI(BigDecimal totalAreaSI) {
		this.totalAreaSI = totalAreaSI;
	}

	public void setTotalAreaWithQtySI(BigDecimal totalAreaWithQtySI) {
		this.totalAreaWithQtySI = totalAreaWithQtySI;
	}

	public void setTotalNotDeliveredQuantity(BigDecimal totalNotDeliveredQuantity) {
		this.totalNotDeliveredQuantity = totalNotDeliveredQuantity;
	}

}
