/*
 * Holds one term setting, a reference to a sales coupons coding method. Unlike the empty term
 * config classes in this package, it has a readable and writable property, which is null until
 * set.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCouponsSalesOrderTermConfig implements Serializable {

	private EntityReferenceData salesCouponsCodingMethod;

	public EntityReferenceData getSalesCouponsCodingMethod() {
		return salesCouponsCodingMethod;
	}

	public void setSalesCouponsCodingMethod(EntityReferenceData salesCouponsCodingMethod) {
		this.salesCouponsCodingMethod = salesCouponsCodingMethod;
	}
}
