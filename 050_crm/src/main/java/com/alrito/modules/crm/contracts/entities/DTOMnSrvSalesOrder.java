/*
 * A sales order bound for XML through its getters and setters; it inherits all its state and
 * overrides only fetchMachinesOrServices, which returns what getSrvServices returns.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOMnSrvSalesOrder extends GeneratedDTOMnSrvSalesOrder implements Serializable {

	@Override
	public List<? extends DTOMnSrvAbstractLine> fetchMachinesOrServices() {
		return getSrvServices();
	}

}
