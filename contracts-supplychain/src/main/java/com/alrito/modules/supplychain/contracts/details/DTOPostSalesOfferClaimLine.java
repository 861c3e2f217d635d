/*
 * Carries one item's claim against an offer: quantities sold, previously claimed and to claim, the
 * offer price before and after discount, the discount percent, and two after-discount totals.
 * Every member is a plain JAXB-bound property. The class performs no arithmetic, so each
 * after-discount figure holds only what the caller stored.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPostSalesOfferClaimLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal discountPercent;
	private DTOInvItemRef item;
	private BigDecimal offerPrice;
	/**
	 * Not recalculated from offerPrice and discountPercent; a change to either of those leaves
	 * this value as it was, so all three must be set together.
	 */
	private BigDecimal offerPriceAfterDiscount;
	private BigDecimal previouslyClaimedQty;
	private BigDecimal toClaimQty;
	/**
	 * Both totals are plain fields rather than products of a price and a quantity, so nothing here
	 * refreshes them when toClaimQty or totalSoldQty change.
	 */
	private BigDecimal totalOfferValueAfterDiscount;
	private BigDecimal totalSalesValueAfterDiscount;
	private BigDecimal totalSoldQty;

	public BigDecimal getDiscountPercent() {
		return discountPercent;
	}

	public void setDiscountPercent(BigDecimal discountPercent) {
		this.discountPercent = discountPercent;
	}

	public DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public BigDecimal getOfferPrice() {
		return offerPrice;
	}

	public void setOfferPrice(BigDecimal offerPrice) {
		this.offerPrice = offerPrice;
	}

	public BigDecimal getOfferPriceAfterDiscount() {
		return offerPriceAfterDiscount;
	}

	public void setOfferPriceAfterDiscount(BigDecimal offerPriceAfterDiscount) {
		this.offerPriceAfterDiscount = offerPriceAfterDiscount;
	}

	public BigDecimal getPreviouslyClaimedQty() {
		return previouslyClaimedQty;
	}

	public void setPreviouslyClaimedQty(BigDecimal previouslyClaimedQty) {
		this.previouslyClaimedQty = previouslyClaimedQty;
	}

	public BigDecimal getToClaimQty() {
		return toClaimQty;
	}

	public void setToClaimQty(BigDecimal toClaimQty) {
		this.toClaimQty = toClaimQty;
	}

	public BigDecimal getTotalOfferValueAfterDiscount() {
		return totalOfferValueAfterDiscount;
	}

	public void setTotalOfferValueAfterDiscount(BigDecimal totalOfferValueAfterDiscount) {
		this.totalOfferValueAfterDiscount = totalOfferValueAfterDiscount;
	}

	public BigDecimal getTotalSalesValueAfterDiscount() {
		return totalSalesValueAfterDiscount;
	}

	public void setTotalSalesValueAfterDiscount(BigDecimal totalSalesValueAfterDiscount) {
		this.totalSalesValueAfterDiscount = totalSalesValueAfterDiscount;
	}

	public BigDecimal getTotalSoldQty() {
		return totalSoldQty;
	}

	public void setTotalSoldQty(BigDecimal totalSoldQty) {
		this.totalSoldQty = totalSoldQty;
	}
}
