/*
 * Abstract XML-bound order-request DTO that implements the fetch-style accessors its parent type
 * requires. Most of them return the value of the matching getter, so code that reads through the
 * fetch methods sees the status, order type, warranty, money and reward data this object holds.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsMnOrderRequest extends GeneratedDTOAbsMnOrderRequest implements Serializable {

	/**
	 * Each pass-through below reads its getter at call time, so changing a getter's result also
	 * changes what the matching fetch method reports.
	 */
	@Override
	public String fetchStatusType() {
		return getStatusType();
	}

	@Override
	public String fetchOrderType() {
		return getOrderType();
	}

	@Override
	public Integer fetchNumberOfPeriodicMaintenance() {
		return getNumberOfPeriodicMaintenance();
	}

	@Override
	public EntityReferenceData fetchWarrantyContract() {
		return getWarrantyContract();
	}

	@Override
	public DTOLegalDoc fetchWarrantyDoc() {
		return getWarrantyDoc();
	}

	@Override
	public DTOTimePeriod fetchWarrantyPeriod() {
		return getWarrantyPeriod();
	}

	/**
	 * The three money views each map to their own getter, and none is derived from another here.
	 */
	@Override
	public DTOInvoiceMoney fetchMoney() {
		return getMoney();
	}

	@Override
	public DTOInvoiceMoney fetchSpMoney() {
		return getSpMoney();
	}

	@Override
	public DTOInvoiceMoney fetchSrvMoney() {
		return getSrvMoney();
	}

	@Override
	public java.math.BigDecimal fetchTechniciansReward() {
		return getTechniciansReward();
	}

	@Override
	public com.alrito.common.flatobjects.EntityReferenceData fetchSrvService() {
		return null;
	}
}
