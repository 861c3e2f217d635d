/*
 * Holds three BigDecimal quantities, net, net with reservation and second net, each null until
 * set; no relation among them is computed or checked here.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import java.io.Serializable;
import java.math.BigDecimal;

/** The quantities of a DTOItemDimensionsQty row ("data.net", "data.netWithReservation", "data.secondNet"). */
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemDimensionsQtyData implements Serializable {

	private BigDecimal net;
	private BigDecimal netWithReservation;
	private BigDecimal secondNet;

	public BigDecimal getNet() {
		return net;
	}

	public void setNet(BigDecimal net) {
		this.net = net;
	}

	public BigDecimal getNetWithReservation() {
		return netWithReservation;
	}

	public void setNetWithReservation(BigDecimal netWithReservation) {
		this.netWithReservation = netWithReservation;
	}

	public BigDecimal getSecondNet() {
		return secondNet;
	}

	public void setSecondNet(BigDecimal secondNet) {
		this.secondNet = secondNet;
	}
}
