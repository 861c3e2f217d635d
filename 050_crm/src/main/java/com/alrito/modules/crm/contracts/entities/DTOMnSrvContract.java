/*
 * Exposes a contract's service and spare-part lists through the generic line accessors, and names
 * the contract-specific line classes to create for services and spare parts. The three service
 * accessors all return the getSrvServices list, so a change made through one is seen through the
 * others.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvContractLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvContractSpareLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOMnSrvContract extends GeneratedDTOMnSrvContract implements Serializable {

	@Override
	public List<? extends DTOMnSrvAbsLine> fetchMachinesOrServices() {
		return getSrvServices();
	}
	
	@Override
	public <T extends DTOMnSrvAbstractLine> List<T> fetchMachineOrServiceLines() {
		// The cast through raw List is unchecked: the caller picks T, and an element not of that
		// type fails with ClassCastException only when it is read.
		return (List<T>) (List) getSrvServices();
	}

	@Override
	public <T extends DTOMnSrvAbstractLine> List<T> fetchSrvServiceLines() {
		return (List<T>) (List) getSrvServices();
	}
	
	@Override
	public List<? extends DTOMnSrvAbstractSparePartsLine> fetchSparePartLines() {
		return getSpareParts();
	}

	@Override
	public DTOMnSrvAbsLine createBasicSrvServiceLine() {
		return new DTOMnSrvContractLine();
	}


	@Override
	public DTOMnSrvAbstractSparePartsLine createBasicSrvSparePartsLine() {
		return new DTOMnSrvContractSpareLine();
	}

}
