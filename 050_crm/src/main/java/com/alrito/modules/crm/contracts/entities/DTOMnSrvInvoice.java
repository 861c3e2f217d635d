/*
 * Adapts an invoice to the generic maintenance-document accessors. The fetch methods hand out the
 * invoice's own service, dysfunction, returned-spare-part, spare-part and tool lists. The create
 * methods supply the invoice-specific line class for each of those kinds. Both
 * fetchSrvServiceLines and fetchMachineOrServiceLines return the getSrvServices list itself.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsDysFunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceDysFunction;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceTool;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOMnSrvInvoice extends GeneratedDTOMnSrvInvoice implements Serializable, IDTOMaintenanceDocument {

	@Override
	public DTOMnSrvAbsLine createBasicSrvServiceLine() {
		return new DTOMnSrvInvoiceLine();
	}

	@Override
	public <T extends DTOMnSrvAbstractLine> List<T> fetchSrvServiceLines() {
		// The unchecked cast through raw List lets the caller choose the element type T; a
		// mismatch shows up as ClassCastException when an element is read, not here.
		return (List<T>) (List) getSrvServices();
	}

	@Override
	public List<? extends DTOMnSrvAbsLine> fetchMachinesOrServices() {
		return getSrvServices();
	}

	/**
	 * Dysfunction lines come from getDysfunctions, cast the same unchecked way.
	 */
	@Override
	public <T extends DTOMnSrvAbsDysFunctionLine> List<T> fetchSrvDysfunctionLines() {
		return (List<T>) (List) getDysfunctions();
	}
	
	@Override
	public <T extends DTOMnSrvAbstractLine> List<T> fetchMachineOrServiceLines() {
		return (List<T>) (List) getSrvServices();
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
	public DTOMnSrvAbsDysFunctionLine createBasicSrvDysfunctionLine() {
		return new DTOMnSrvInvoiceDysFunction();
	}

	/**
	 * Returned spare parts are created as DTOMnSrvInvoiceReturnSparePart, the same class
	 * DTOMnSrvInvoiceReturn uses for its ordinary spare parts, while createBasicSrvSparePartsLine
	 * below returns DTOMnSrvInvoiceSparePart.
	 */
	@Override
	public DTOMnSrvAbstractSparePartsLine createBasicSrvReturnedSparePartLine() {
		return new DTOMnSrvInvoiceReturnSparePart();
	}

	@Override
	public DTOMnSrvAbstractSparePartsLine createBasicSrvSparePartsLine() {
		return new DTOMnSrvInvoiceSparePart();
	}

	@Override
	public DTOMnSrvAbsToolLine createSrvBasicToolLine() {
		return new DTOMnSrvInvoiceTool();
	}



}
