/*
 * Holds a reward points configuration: references to a discount coupon book, a discount coupon
 * group and a redeemWithoutOtp entry, two BigDecimal values, a points owner field id and a type
 * string. Each field is bound to XML through its getter and setter pair. type() is a further
 * accessor over the same type field.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORewardPointsConfig extends MasterFileDTO implements Serializable {

	private EntityReferenceData discountCouponBook;
	private EntityReferenceData discountCouponGroup;
	/**
	 * Both values are boxed BigDecimal objects with no default, so they read as null until set;
	 * this class does no arithmetic with them.
	 */
	private BigDecimal dividePointsOnWhenRedeem;
	private BigDecimal multiplyPointsByWhenRedeem;
	private String pointsOwnerFieldId;
	private EntityReferenceData redeemWithoutOtp;
	/**
	 * Stored as free text; the setter takes any string, including null.
	 */
	private String type;

	public EntityReferenceData getDiscountCouponBook() {
		return discountCouponBook;
	}

	public void setDiscountCouponBook(EntityReferenceData discountCouponBook) {
		this.discountCouponBook = discountCouponBook;
	}

	public EntityReferenceData getDiscountCouponGroup() {
		return discountCouponGroup;
	}

	public void setDiscountCouponGroup(EntityReferenceData discountCouponGroup) {
		this.discountCouponGroup = discountCouponGroup;
	}

	public BigDecimal getDividePointsOnWhenRedeem() {
		return dividePointsOnWhenRedeem;
	}

	public void setDividePointsOnWhenRedeem(BigDecimal dividePointsOnWhenRedeem) {
		this.dividePointsOnWhenRedeem = dividePointsOnWhenRedeem;
	}

	public BigDecimal getMultiplyPointsByWhenRedeem() {
		return multiplyPointsByWhenRedeem;
	}

	public void setMultiplyPointsByWhenRedeem(BigDecimal multiplyPointsByWhenRedeem) {
		this.multiplyPointsByWhenRedeem = multiplyPointsByWhenRedeem;
	}

	public String getPointsOwnerFieldId() {
		return pointsOwnerFieldId;
	}

	public void setPointsOwnerFieldId(String pointsOwnerFieldId) {
		this.pointsOwnerFieldId = pointsOwnerFieldId;
	}

	public EntityReferenceData getRedeemWithoutOtp() {
		return redeemWithoutOtp;
	}

	public void setRedeemWithoutOtp(EntityReferenceData redeemWithoutOtp) {
		this.redeemWithoutOtp = redeemWithoutOtp;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	// The provider the points go through, a RewardPointsConfigType name.
	public String type() {
		// Delegates to getType, so both methods read the one type field. Lacking a get prefix,
		// this method is not a JAXB property and adds nothing to the XML.
		return getType();
	}
}
