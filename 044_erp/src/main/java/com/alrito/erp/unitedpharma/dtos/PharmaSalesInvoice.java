/*
 * Extends PharmaDocumentFile with four BigDecimal money totals and two courier fields. The DTO
 * constructor lets the superclass take the shared document data first, then copies the totals from
 * the invoice's money object. The courier fields have only setters here and stay null until a
 * caller fills them.
 */
package com.alrito.erp.unitedpharma.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesInvoice;

import java.math.BigDecimal;

/**
 * Sales invoice view with money totals and the courier who delivered it (filled by the service
 * from the mobile delivery documents).
 */
public class PharmaSalesInvoice extends PharmaDocumentFile<DTOSalesInvoice> {

	private BigDecimal total;
	private BigDecimal netValue;
	private BigDecimal paid;
	private BigDecimal remaining;
	private PharmaFileOrDocReference courier;
	private String courierMobile;

	public PharmaSalesInvoice() {
		// The fixed type name goes to the superclass; money and courier fields start null.
		super("SalesInvoice");
	}

	public PharmaSalesInvoice(DTOSalesInvoice invoice) {
		super(invoice);
		DTOInvoiceMoney money = invoice.getMoney();
		// An invoice with no money object leaves all four totals null rather than zero, so readers
		// must allow null.
		if (money != null) {
			setTotal(money.getTotal());
			setNetValue(money.getNetValue());
			// The one field whose source name differs: paid is read from getTotalPaid.
			setPaid(money.getTotalPaid());
			setRemaining(money.getRemaining());
		}
	}

	@Override
	public <M extends PharmaBaseEntity, DTO extends BaseEntityDTO> M createPharmaDocFromDTO(DTO dto) {
		return (M) new PharmaSalesInvoice((DTOSalesInvoice) dto);
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public BigDecimal getPaid() {
		return paid;
	}

	public void setPaid(BigDecimal paid) {
		this.paid = paid;
	}

	public BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	public PharmaFileOrDocReference getCourier() {
		return courier;
	}

	public void setCourier(PharmaFileOrDocReference courier) {
		this.courier = courier;
	}

	public String getCourierMobile() {
		return courierMobile;
	}

	public void setCourierMobile(String courierMobile) {
		this.courierMobile = courierMobile;
	}
}
