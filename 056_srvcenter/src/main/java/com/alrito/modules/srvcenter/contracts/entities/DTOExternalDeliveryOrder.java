/*
 * Serializable JAXB DTO that meets IDTODeliveredDoc by mapping each fetchPackageN, for N from 1 to
 * 7, onto the matching getPackageN.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.IDTODeliveredDoc;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOExternalDeliveryOrder extends GeneratedDTOExternalDeliveryOrder
		implements Serializable, IDTODeliveredDoc {

	/**
	 * These fetch methods add no rounding, scaling or null defaults; each returns exactly what its
	 * getter holds, so if getPackage1 returns null, this returns null.
	 */
	@Override
	public BigDecimal fetchPackage1() {
		return getPackage1();
	}

	@Override
	public BigDecimal fetchPackage2() {
		return getPackage2();
	}

	@Override
	public BigDecimal fetchPackage3() {
		return getPackage3();
	}

	@Override
	public BigDecimal fetchPackage4() {
		return getPackage4();
	}

	@Override
	public BigDecimal fetchPackage5() {
		return getPackage5();
	}

	@Override
	public BigDecimal fetchPackage6() {
		return getPackage6();
	}

	@Override
	public BigDecimal fetchPackage7() {
		return getPackage7();
	}

}
