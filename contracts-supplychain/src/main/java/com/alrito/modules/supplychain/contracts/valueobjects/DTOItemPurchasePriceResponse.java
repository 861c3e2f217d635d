/*
 * Holds a purchase price answer: a price, a ref1Price, a list of discounts and three further
 * BigDecimal values. The scalars start null and discounts starts as an empty list.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemPurchasePriceResponse implements Serializable {

	/**
	 * getDiscounts returns this live list without copying; list position is the only thing that
	 * orders the discounts.
	 */
	private List<BigDecimal> discounts = new ArrayList<>();
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal price;
	private BigDecimal ref1Price;

	public List<BigDecimal> getDiscounts() {
		return discounts;
	}

	public void setDiscounts(List<BigDecimal> discounts) {
		this.discounts = discounts;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getRef1Price() {
		return ref1Price;
	}

	public void setRef1Price(BigDecimal ref1Price) {
		this.ref1Price = ref1Price;
	}
}
