/*
 * Adds purchase-request quantities, the numeric slots n4 to n10 and a supplier reference to the
 * fields inherited from DTOAbsContractingPurchaseLine. Each is a private field with a plain getter
 * and setter. No method derives one value from another, so each property is null until set and
 * returns exactly what was last stored.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * DTO class for {@link ContractingPurchaseRequestLine}
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPurchaseRequestLine extends DTOAbsContractingPurchaseLine implements Serializable {

	/**
	 * approvedQty, deliveredQty and remainingQty are stored independently; with approvedQty 10 and
	 * deliveredQty 4, remainingQty is not computed as 6 here but stays null until a caller sets
	 * it.
	 */
	private java.math.BigDecimal approvedQty;
	private java.math.BigDecimal deliveredQty;
	private java.math.BigDecimal n10;
	private java.math.BigDecimal n4;
	private java.math.BigDecimal n5;
	private java.math.BigDecimal n6;
	private java.math.BigDecimal n7;
	private java.math.BigDecimal n8;
	private java.math.BigDecimal n9;
	private java.math.BigDecimal remainingQty;
	/**
	 * recommendedSupplier is held as an EntityReferenceData value and is never resolved or checked
	 * in this class.
	 */
	private EntityReferenceData recommendedSupplier;



	public BigDecimal getApprovedQty() {
		return approvedQty;
	}

	public BigDecimal getDeliveredQty() {
		return deliveredQty;
	}

	public BigDecimal getN10() {
		return n10;
	}

	public BigDecimal getN4() {
		return n4;
	}

	public BigDecimal getN5() {
		return n5;
	}

	public BigDecimal getN6() {
		return n6;
	}

	public BigDecimal getN7() {
		return n7;
	}

	public BigDecimal getN8() {
		return n8;
	}

	public BigDecimal getN9() {
		return n9;
	}

	public BigDecimal getRemainingQty() {
		return remainingQty;
	}

	public EntityReferenceData getRecommendedSupplier() {
		return recommendedSupplier;
	}

	public void setApprovedQty(BigDecimal approvedQty) {
		this.approvedQty = approvedQty;
	}

	public void setDeliveredQty(BigDecimal deliveredQty) {
		this.deliveredQty = deliveredQty;
	}

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}

	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	public void setN6(BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(BigDecimal n9) {
		this.n9 = n9;
	}

	public void setRecommendedSupplier(EntityReferenceData recommendedSupplier) {
		this.recommendedSupplier = recommendedSupplier;
	}

	public void setRemainingQty(BigDecimal remainingQty) {
		this.remainingQty = remainingQty;
	}

}
