/*
 * Adapts the invoice data held by its superclass to the shared maintenance-document contract.
 * Fetch methods return superclass getter values unchanged, and createBasic methods return new
 * invoice-specific line objects, including a separate returned-spare-part line. Its scheduled
 * payment lines are also exposed as installment lines, and its subsidiary is readable through
 * fetchSubsidiary. Generic code can therefore treat an invoice as a maintenance document, an
 * installment holder or a subsidiary-and-money holder.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.crm.contracts.details.DTOAbsMnOrdersLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsTechincianLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceDysfunction;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceGroup;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceMachine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceRetSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceSchedulePaymentLine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceSerivce;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceTechnician;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceTool;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
 * Also implements IDTOHasInstallmentLines and DTOHasSubsidiaryAndMoney, so code typed only by
 * those interfaces can accept an invoice.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnInvoice extends GeneratedDTOMnInvoice
        implements Serializable, IDTOHasInstallmentLines, DTOHasSubsidiaryAndMoney {

	/**
	 * Wildcard return: callers can read technician lines as the abstract type but can't add
	 * non-null lines through it.
	 */
	@Override
	public List<? extends DTOMnAbsTechincianLine> fetchTechnicianLines() {
		return getTechnicians();
	}

	@Override
	public List<? extends DTOMnAbsToolLine> fetchToolLines() {
		return getTools();
	}

	@Override
	public List<? extends DTOMnAbsServiceLine> fetchServiceLines() {
		return getServices();
	}

	@Override
	public List<? extends DTOMnAbsDysfunctionLine> fetchDysfunctionLines() {
		return getDysfunctions();
	}

	@Override
	public List<? extends DTOMnAbstractSparePartsLine> fetchSparePartLines() {
		return getSpareParts();
	}

	@Override
	public List<? extends DTOMnAbsMaintenanceGroupLine> fetchMaintenanceGroupLines() {
		return getMaintenanceGroups();
	}

	/**
	 * Reads getMachines, the same source as fetchMachinesOrServices below, which declares a
	 * different wildcard bound for the same list.
	 */
	@Override
	public List<? extends DTOMnAbsMachineLine> fetchMachineOrServiceLines() {
		return getMachines();
	}

	@Override
	public DTOMnAbsToolLine createBasicToolLine() {
		return new DTOMnInvoiceTool();
	}

	@Override
	public DTOMnAbsTechincianLine createBasicTechnicianLine() {
		return new DTOMnInvoiceTechnician();
	}

	@Override
	public DTOMnAbsMaintenanceGroupLine createBasicMaintenanceGroupLine() {
		return new DTOMnInvoiceGroup();
	}

	@Override
	public DTOMnAbsMachineLine createBasicMachineLine() {
		return new DTOMnInvoiceMachine();
	}

	@Override
	public DTOMnAbsDysfunctionLine createBasicMnDysfunctionLine() {
		return new DTOMnInvoiceDysfunction();
	}

	/**
	 * The caller picks T; with no runtime check, a T that doesn't match the returned-spare-part
	 * line class fails only when elements are read.
	 */
	@Override
	public <T extends DTOMnAbstractSparePartsLine> List<T> fetchReturnedSparePartsLines() {
		return (List<T>) (List<?>) getReturnedSpareParts();
	}

	/**
	 * Same unchecked double cast as above, applied to the orders list.
	 */
	@Override
	public <T extends DTOAbsMnOrdersLine> List<T> fetchOrders() {
		return (List<T>) (List<?>) getOrders();
	}

	/**
	 * Returned spare parts get their own concrete line class, separate from the ordinary
	 * spare-part line built by createBasicSparePartsLine, so the two lists hold different line
	 * kinds.
	 */
	@Override
	public DTOMnAbstractSparePartsLine createBasicReturnedSparePartLine() {
		return new DTOMnInvoiceRetSparePart();
	}

	@Override
	public DTOMnAbstractSparePartsLine createBasicSparePartsLine() {
		return new DTOMnInvoiceSparePart();
	}

	@Override
	public DTOMnAbsServiceLine createBasicServiceLine() {
		return new DTOMnInvoiceSerivce();
	}

	// <editor-fold desc="fetch">
	@Override
	public java.lang.Integer fetchNumberOfPeriodicMaintenance() {
		return getNumberOfPeriodicMaintenance();
	}

	@Override
	public com.alrito.common.flatobjects.EntityReferenceData fetchWarrantyContract() {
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

	/**
	 * Always returns null; callers reading the service reference for an invoice must handle that.
	 */
	@Override
	public com.alrito.common.flatobjects.EntityReferenceData fetchSrvService() {
		return null;
	}
	// </editor-fold>

	@Override
	public com.alrito.common.flatobjects.EntityReferenceData fetchCurrentStatus() {
		return getCurrentStatus();
	}

	@Override
	public String fetchStatusType() {
		return getStatusType();
	}

	@Override
	public String fetchOrderType() {
		return getOrderType();
	}

	/**
	 * Typed by DTOMnSrvAbstractLine, while fetchMachineOrServiceLines types the same getMachines
	 * result by DTOMnAbsMachineLine.
	 */
	@Override
	public List<? extends DTOMnSrvAbstractLine> fetchMachinesOrServices() {
		return getMachines();
	}

	@Override
	public EntityReferenceData fetchSubsidiary() {
		return getSubsidiary();
	}

	/**
	 * Presents the scheduled payment lines as installment lines; the wildcard makes the list
	 * read-only for non-null additions through this reference.
	 */
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	/**
	 * Each call builds a new invoice schedule payment line typed as an installment line, for code
	 * that works only through the installment interface.
	 */
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOMnInvoiceSchedulePaymentLine();
	}
}
