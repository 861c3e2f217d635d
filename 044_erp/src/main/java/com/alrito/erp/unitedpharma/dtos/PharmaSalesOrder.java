/*
 * Sales-order DTO built from a sales-order entity. It adds the money totals, the delivery status
 * and, on request, the order lines as PharmaInvoiceLine values. The factory method always asks for
 * lines.
 */
package com.alrito.erp.unitedpharma.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PharmaSalesOrder extends PharmaDocumentFile<DTOSalesOrder> {

	private BigDecimal total;
	private BigDecimal netValue;
	private BigDecimal paid;
	private BigDecimal remaining;
	private String status;
	private List<PharmaInvoiceLine> lines = new ArrayList<>();


	public PharmaSalesOrder() {
		// The no-arg form tags the instance with entity type "SalesOrder".
		super("SalesOrder");
	}

	public PharmaSalesOrder(DTOSalesOrder order, boolean withLines) {
		super(order);
		// Without a money block, all four amounts stay null.
		DTOInvoiceMoney money = order.getMoney();
		if(money != null) {
			setTotal(money.getTotal());
			setNetValue(money.getNetValue());
			setPaid(money.getTotalPaid());
			setRemaining(money.getRemaining());
		}
		setStatus(order.getDelivStatus());
		// With withLines false or no details, lines stays the empty list from its initializer,
		// which runs after super. Otherwise it becomes an unmodifiable list.
		if(withLines && order.getDetails() != null) {
			setLines(order.getDetails().stream().map(PharmaInvoiceLine::new).toList());
		}
	}
	
	@Override
	public <M extends PharmaBaseEntity, DTO extends BaseEntityDTO> M createPharmaDocFromDTO(DTO dto) {
		return (M)new PharmaSalesOrder((DTOSalesOrder) dto, true);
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<PharmaInvoiceLine> getLines() {
		return lines;
	}

	public void setLines(List<PharmaInvoiceLine> lines) {
		this.lines = lines;
	}

}
