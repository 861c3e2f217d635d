/*
 * Serializable JAXB root type for a price list line, with properties from its generated base and a
 * copy method that builds a new line carrying the same values and its own quantity object.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOFRMPriceListLine extends GeneratedDTOFRMPriceListLine implements Serializable {
	/**
	 * Builds the copy field by field through the setters; any property not set below keeps
	 * whatever the no-argument constructor gives it.
	 */
	public DTOFRMPriceListLine cloneData() {
		DTOFRMPriceListLine obj = new DTOFRMPriceListLine();
		obj.setLineCode(getLineCode());
		obj.setSelected(getSelected());
		// A fresh quantity is created so changing the copy's quantity leaves the original
		// untouched; getQty() must be non-null or the next line throws NullPointerException. Every
		// other value is passed as the same reference, so mutable ones stay shared.
		obj.setQty(new DTOFRMQuantity());
		obj.getQty().setValue(getQty().getValue());
		obj.getQty().setUom(getQty().getUom());
		obj.setPortOfLoading(getPortOfLoading());
		obj.setPortOfDischarge(getPortOfDischarge());
		obj.setLoadingPoint(getLoadingPoint());
		obj.setGateInPort(getGateInPort());
		obj.setGateOutPort(getGateOutPort());
		obj.setFrmValidFrom(getFrmValidFrom());
		obj.setFrmValidTo(getFrmValidTo());
		obj.setEstimatedTime(getEstimatedTime());
		obj.setFrequency(getFrequency());
		obj.setFrmServiceItem(getFrmServiceItem());
		obj.setServiceProvider(getServiceProvider());
		obj.setSalesPrice(getSalesPrice());
		obj.setTotalSalesPrice(getTotalSalesPrice());
		obj.setPurchasePrice(getPurchasePrice());
		obj.setPricingCost(getPricingCost());
		obj.setTotalPricingCost(getTotalPricingCost());
		obj.setCommodity(getCommodity());
		obj.setContainer(getContainer());
		obj.setCurrency(getCurrency());
		obj.setRate(getRate());
		return obj;
	}
}
