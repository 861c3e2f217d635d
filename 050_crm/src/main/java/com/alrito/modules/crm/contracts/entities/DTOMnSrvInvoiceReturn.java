/*
 * Adapts an invoice return to the generic maintenance-document accessors. It returns its service,
 * dysfunction, spare-part and tool lists and names the return-specific line class to create for
 * each kind. Unlike the invoice and order types, it overrides neither
 * fetchSrvReturnedSparePartsLines nor createBasicSrvReturnedSparePartLine, so those come from its
 * base class.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsDysFunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnDysFunction;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnTool;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOMnSrvInvoiceReturn extends GeneratedDTOMnSrvInvoiceReturn implements Serializable {

	@Override
	public List<? extends DTOMnSrvAbsLine> fetchMachinesOrServices() {
		return getSrvServices();
	}
	
	/**
	 * fetchMachineOrServiceLines, fetchSrvServiceLines and fetchMachinesOrServices share one
	 * backing list from getSrvServices. The raw cast is unchecked, so a wrong T surfaces only as
	 * ClassCastException on element access.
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
	public <T extends DTOMnSrvAbsDysFunctionLine> List<T> fetchSrvDysfunctionLines() {
		return (List<T>) (List) getDysfunctions();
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
		return  new DTOMnSrvInvoiceReturnLine();
	}

	@Override
	public DTOMnSrvAbsDysFunctionLine createBasicSrvDysfunctionLine() {
		return  new DTOMnSrvInvoiceReturnDysFunction();
	}

	@Override
	public DTOMnSrvAbstractSparePartsLine createBasicSrvSparePartsLine() {
		// DTOMnSrvInvoiceReturnSparePart is also the class DTOMnSrvInvoice creates for its
		// returned spare parts.
		return  new DTOMnSrvInvoiceReturnSparePart();
	}

	@Override
	public DTOMnSrvAbsToolLine createSrvBasicToolLine() {
		return new DTOMnSrvInvoiceReturnTool();
	}


}
