/*
 * Groups a configuration reference, a customer reference, a coupon id and a date into one
 * serializable, XML-mappable value with no logic of its own.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORewardPointsInfo implements Serializable {

	private EntityReferenceData configRef;
	private String couponId;
	private EntityReferenceData customerRef;
	/**
	 * java.util.Date is mutable, and both the getter and the setter pass the same instance
	 * through. Changing a Date after setting it, or after getting it, therefore changes this
	 * object too.
	 */
	private Date onDate;

	public EntityReferenceData getConfigRef() {
		return configRef;
	}

	public void setConfigRef(EntityReferenceData configRef) {
		this.configRef = configRef;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public EntityReferenceData getCustomerRef() {
		return customerRef;
	}

	public void setCustomerRef(EntityReferenceData customerRef) {
		this.customerRef = customerRef;
	}

	public Date getOnDate() {
		return onDate;
	}

	public void setOnDate(Date onDate) {
		this.onDate = onDate;
	}
}
