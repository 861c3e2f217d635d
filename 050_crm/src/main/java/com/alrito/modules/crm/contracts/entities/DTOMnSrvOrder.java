/*
 * Adapts a service order to the generic maintenance-document accessors for the five line kinds it
 * carries: services, dysfunctions, returned spare parts, spare parts and tools. Each fetch method
 * returns the order's own list from its getter. Each create method returns a new,
 * no-argument-constructed order-specific line of the matching kind.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsDysFunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderDysFunction;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderRetSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderTool;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOMnSrvOrder extends GeneratedDTOMnSrvOrder implements Serializable {

	/**
	 * fetchMachineOrServiceLines, fetchSrvServiceLines and fetchMachinesOrServices all return the
	 * getSrvServices list. The double cast through raw List is unchecked, so the caller's choice
	 * of T is not verified until elements are read.
	 */
	@Override
	public <T extends DTOMnSrvAbstractLine> List<T> fetchMachineOrServiceLines() {
		return (List<T>) (List) getSrvServices();
	}
	@Override
	public <T extends DTOMnSrvAbstractLine> List<T> fetchSrvServiceLines() {
		return (List<T>) (List) getSrvServices();
	}
	@Override
	public List<? extends DTOMnSrvAbsLine> fetchMachinesOrServices() {
		return getSrvServices();
	}
	@Override
	public <T extends DTOMnSrvAbsDysFunctionLine> List<T> fetchSrvDysfunctionLines() {
		return (List<T>) (List) getDysfunctions();
	}
	@Override
	public <T extends DTOMnSrvAbstractSparePartsLine> List<T> fetchSrvReturnedSparePartsLines() {
		return (List<T>) (List) getReturnedSpareParts();
	}
	@Override
	public List<? extends DTOMnSrvAbstractSparePartsLine> fetchSparePartLines() {
		return getSpareParts();
	}
	@Override
	public List<? extends DTOMnSrvAbsToolLine> fetchToolLines() {
		return getTools();
	}
	@Override
	public DTOMnSrvAbsLine createBasicSrvServiceLine() {
		return  new DTOMnSrvOrderLine();
	}
	@Override
	public DTOMnSrvAbsDysFunctionLine createBasicSrvDysfunctionLine() {
		return  new DTOMnSrvOrderDysFunction();
	}
	/**
	 * Returned spare parts get their own class, DTOMnSrvOrderRetSparePart, distinct from the
	 * DTOMnSrvOrderSparePart made for ordinary spare parts.
	 */
	@Override
	public DTOMnSrvAbstractSparePartsLine createBasicSrvReturnedSparePartLine() {
		return new DTOMnSrvOrderRetSparePart();
	}
	@Override
	public DTOMnSrvAbstractSparePartsLine createBasicSrvSparePartsLine() {
		return  new DTOMnSrvOrderSparePart();
	}
	/**
	 * Tool lines use the createSrvBasicToolLine name, not the createBasic… pattern of the other
	 * factories.
	 */
	@Override
	public DTOMnSrvAbsToolLine createSrvBasicToolLine() {
		return new DTOMnSrvOrderTool();
	}

}
