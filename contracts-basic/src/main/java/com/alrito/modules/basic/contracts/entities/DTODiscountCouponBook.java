/*
 * Serializable, JAXB-bound master-file transfer object for a coupon book, holding a string that
 * names the invoice value source and a list of percentage tier lines.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.DTODiscountCouponBookLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODiscountCouponBook extends MasterFileDTO implements Serializable {

	private String invoiceValueSource;
	/**
	 * Starts empty. The list keeps the order it is given, and nothing here sorts the tiers or
	 * rejects ones that overlap.
	 */
	private List<DTODiscountCouponBookLine> percentageTiers = new ArrayList<>();

	public String getInvoiceValueSource() {
		return invoiceValueSource;
	}

	public void setInvoiceValueSource(String invoiceValueSource) {
		this.invoiceValueSource = invoiceValueSource;
	}

	public List<DTODiscountCouponBookLine> getPercentageTiers() {
		return percentageTiers;
	}

	public void setPercentageTiers(List<DTODiscountCouponBookLine> percentageTiers) {
		this.percentageTiers = percentageTiers;
	}
}
