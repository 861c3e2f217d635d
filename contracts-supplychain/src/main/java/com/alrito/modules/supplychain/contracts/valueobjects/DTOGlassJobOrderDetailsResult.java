/*
 * Holds three properties that travel together as one result: a raw collection of bill-of-materials
 * lines, a DTOInvoiceMoney and a typed list of DTOAbsGlassOrderLine. JAXB binds each getter/setter
 * pair because the access type is PROPERTY.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOAbsGlassOrderLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlassJobOrderDetailsResult implements Serializable {

	/**
	 * Raw Collection with no initializer, so it is null until setBomLines is called, unlike
	 * orderLines, and its element type is not enforced.
	 */
	private Collection bomLines;
	private DTOInvoiceMoney money;
	/**
	 * Starts as an empty list; getOrderLines hands out this same list, so callers can append to it
	 * in place.
	 */
	private List<DTOAbsGlassOrderLine> orderLines = new ArrayList<>();

	public Collection getBomLines() {
		return bomLines;
	}

	public void setBomLines(Collection bomLines) {
		this.bomLines = bomLines;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public List<DTOAbsGlassOrderLine> getOrderLines() {
		return orderLines;
	}

	public void setOrderLines(List<DTOAbsGlassOrderLine> orderLines) {
		this.orderLines = orderLines;
	}
}
