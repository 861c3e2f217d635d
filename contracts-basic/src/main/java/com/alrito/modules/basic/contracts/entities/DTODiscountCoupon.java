/*
 * Carries a discount coupon as a serializable, JAXB-bound master-file transfer object. It mixes a
 * money amount held as a DTOMoney with a BigDecimal cap and percentage, a type code kept as a
 * string, references to a coupon book and a reward points configuration, a Boolean flag and a list
 * of generated detail lines. The class only stores these values; nothing in it relates the amount,
 * the percentage and the cap to each other.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.modules.basic.contracts.details.GeneratedDTODiscountCouponLine;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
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
public class DTODiscountCoupon extends MasterFileDTO implements Serializable {

	/**
	 * Typed as DTOMoney, unlike the BigDecimal cap and percentage below; keep that difference in
	 * mind when copying values between them.
	 */
	private DTOMoney couponValue;
	private List<GeneratedDTODiscountCouponLine> details = new ArrayList<>();
	private EntityReferenceData discountCouponBook;
	private String discountCouponType;
	/**
	 * A BigDecimal keeps the scale it was given, so 10 and 10.00 stay distinct here and are
	 * unequal under equals, though compareTo treats them as equal.
	 */
	private BigDecimal maxCouponValue;
	private BigDecimal percentage;
	private EntityReferenceData rewardPointsConfig;
	/**
	 * A Boolean rather than a boolean, so it can be null as well as true or false; unboxing a null
	 * value throws NullPointerException.
	 */
	private Boolean useAsDiscountInInvoices;

	public DTOMoney getCouponValue() {
		return couponValue;
	}

	public void setCouponValue(DTOMoney couponValue) {
		this.couponValue = couponValue;
	}

	public List<GeneratedDTODiscountCouponLine> getDetails() {
		return details;
	}

	public void setDetails(List<GeneratedDTODiscountCouponLine> details) {
		this.details = details;
	}

	public EntityReferenceData getDiscountCouponBook() {
		return discountCouponBook;
	}

	public void setDiscountCouponBook(EntityReferenceData discountCouponBook) {
		this.discountCouponBook = discountCouponBook;
	}

	public String getDiscountCouponType() {
		return discountCouponType;
	}

	public void setDiscountCouponType(String discountCouponType) {
		this.discountCouponType = discountCouponType;
	}

	public BigDecimal getMaxCouponValue() {
		return maxCouponValue;
	}

	public void setMaxCouponValue(BigDecimal maxCouponValue) {
		this.maxCouponValue = maxCouponValue;
	}

	public BigDecimal getPercentage() {
		return percentage;
	}

	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}

	public EntityReferenceData getRewardPointsConfig() {
		return rewardPointsConfig;
	}

	public void setRewardPointsConfig(EntityReferenceData rewardPointsConfig) {
		this.rewardPointsConfig = rewardPointsConfig;
	}

	public Boolean getUseAsDiscountInInvoices() {
		return useAsDiscountInInvoices;
	}

	public void setUseAsDiscountInInvoices(Boolean useAsDiscountInInvoices) {
		this.useAsDiscountInInvoices = useAsDiscountInInvoices;
	}
}
