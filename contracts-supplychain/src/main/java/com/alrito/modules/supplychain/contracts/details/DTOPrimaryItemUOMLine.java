package com.alrito.modules.supplychain.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPrimaryItemUOMLine extends DTOItemUOMLine implements Serializable {

	private BigDecimal defaultPrice;
	private BigDecimal minSalesQty;
	private BigDecimal rateToBase;

	public BigDecimal getDefaultPrice() {
		return defaultPrice;
	}

	public void setDefaultPrice(BigDecimal defaultPrice) {
		this.defaultPrice = defaultPrice;
	}

	public BigDecimal getMinSalesQty() {
		return minSalesQty;
	}

	public void setMinSalesQty(BigDecimal minSalesQty) {
		this.minSalesQty = minSalesQty;
	}

	public BigDecimal getRateToBase() {
		return rateToBase;
	}

	public void setRateToBase(BigDecimal rateToBase) {
		this.rateToBase = rateToBase;
	}

	public static DTOPrimaryItemUOMLine copyFromReqLine(DTOReqPrimaryItemUOMLine reqLine) {
		DTOPrimaryItemUOMLine line = new DTOPrimaryItemUOMLine();
		line.setUom(reqLine.getUom());
		line.setItemAssortment(reqLine.getItemAssortment());
		line.setDefaultPrice(reqLine.getDefaultPrice());
		line.setMinSalesQty(reqLine.getMinSalesQty());
		line.setRateToBase(reqLine.getRateToBase());
		return line;
	}
}
