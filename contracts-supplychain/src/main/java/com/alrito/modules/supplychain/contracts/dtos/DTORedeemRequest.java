/*
 * Request to redeem a coupon. It names the coupon by id, and the book and group by entity
 * reference. It also carries an amount, a date, and a one-time password token and value. JAXB
 * reads and writes it through its getters and setters.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORedeemRequest implements Serializable {

	/**
	 * Date is mutable and is stored by reference, so changing the Date object after setting it
	 * also changes this request.
	 */
	private Date atDate;
	private String couponId;
	private EntityReferenceData discountCouponBook;
	private EntityReferenceData discountCouponGroup;
	private String otpToken;
	private String otpValue;
	/**
	 * Null until set. BigDecimal equality counts scale, so 5.0 and 5.00 are not equal under
	 * equals.
	 */
	private BigDecimal redeemedAmount;

	/**
	 * JAXB needs a no-argument constructor, and declaring the other constructor would otherwise
	 * remove the implicit one.
	 */
	public DTORedeemRequest() {
	}

	public DTORedeemRequest(DTORewardPointsRequest arg0) {
	}

	public Date getAtDate() {
		return atDate;
	}

	public void setAtDate(Date atDate) {
		this.atDate = atDate;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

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

	public String getOtpToken() {
		return otpToken;
	}

	public void setOtpToken(String otpToken) {
		this.otpToken = otpToken;
	}

	public String getOtpValue() {
		return otpValue;
	}

	public void setOtpValue(String otpValue) {
		this.otpValue = otpValue;
	}

	public BigDecimal getRedeemedAmount() {
		return redeemedAmount;
	}

	public void setRedeemedAmount(BigDecimal redeemedAmount) {
		this.redeemedAmount = redeemedAmount;
	}
}
