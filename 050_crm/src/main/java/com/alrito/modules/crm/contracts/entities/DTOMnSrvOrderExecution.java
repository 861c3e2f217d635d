/*
 * Adapts an order execution to IDTOMaintenanceDocument using its own line family: the factories
 * and sparePartsClass produce DTOMnOrderExecution service and spare-part lines. Only the customer,
 * task template, status, the three money values and the spare-part list come from its own getters.
 * The service-line list and the machine, service, salesman, machine type and category, warehouse
 * and locator accessors all return null.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionServices;
import com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionSpareParts;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractSparePartsLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOMnSrvOrderExecution extends GeneratedDTOMnSrvOrderExecution implements Serializable, IDTOMaintenanceDocument {

	/**
	 * Returns null, not an empty list, so any caller iterating service lines must check for null
	 * first.
	 */
	@Override
	public List<? extends DTOMnAbsServiceLine> fetchServiceLines() {
		return null;
	}

	/**
	 * Spare parts are read through the DTOMnSrvAbstractSparePartsLine bound, while
	 * createBasicSparePartsLine and sparePartsClass use the DTOMnAbstractSparePartsLine family.
	 */
	@Override
	public List<? extends DTOMnSrvAbstractSparePartsLine> fetchSparePartLines() {
		return getSpareParts();
	}

	@Override
	public DTOMnAbsServiceLine createBasicServiceLine() {
		return new DTOMnOrderExecutionServices();
	}


	@Override
	public DTOMnAbstractSparePartsLine createBasicSparePartsLine() {
		return new DTOMnOrderExecutionSpareParts();
	}

	/**
	 * Reports the concrete spare-part class, matching what createBasicSparePartsLine instantiates;
	 * keep the two in step when changing either.
	 */
	@Override
	public Class<? extends DTOMnAbstractSparePartsLine> sparePartsClass() {
		return DTOMnOrderExecutionSpareParts.class;
	}


	@Override
	public String fetchStatusType() {
		return getStatus();
	}

	/**
	 * The three money accessors return getMoney, getSpMoney and getSrvMoney as they are, without
	 * totalling them.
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
	public EntityReferenceData fetchCustomer() {
		return getCustomer();
	}


	@Override
	public EntityReferenceData fetchMachine() {
		return null;
	}

	@Override
	public EntityReferenceData fetchSrvService() {
		return null;
	}

	@Override
	public EntityReferenceData fetchSalesMan() {
		return null;
	}

	@Override
	public EntityReferenceData fetchMachineType() {
		return null;
	}

	@Override
	public EntityReferenceData fetchMachineCategory() {
		return null;
	}

	@Override
	public EntityReferenceData fetchMachineCategory1() {
		return null;
	}

	@Override
	public EntityReferenceData fetchMachineCategory2() {
		return null;
	}

	@Override
	public EntityReferenceData fetchMachineCategory3() {
		return null;
	}

	@Override
	public EntityReferenceData fetchMachineCategory4() {
		return null;
	}

	@Override
	public EntityReferenceData fetchMachineCategory5() {
		return null;
	}

	/**
	 * The issue and receipt warehouse and locator, like the plain warehouse and locator, are
	 * always null for this document.
	 */
	@Override
	public EntityReferenceData fetchWarehouse() {
		return null;
	}

	@Override
	public EntityReferenceData fetchLocator() {
		return null;
	}

	@Override
	public EntityReferenceData fetchIssueWarehouse() {
		return null;
	}

	@Override
	public EntityReferenceData fetchIssueLocator() {
		return null;
	}

	@Override
	public EntityReferenceData fetchReceiptWarehouse() {
		return null;
	}

	@Override
	public EntityReferenceData fetchReceiptLocator() {
		return null;
	}

	@Override
	public EntityReferenceData fetchTaskTemplate() {
		return getTaskTemplate();
	}

}
