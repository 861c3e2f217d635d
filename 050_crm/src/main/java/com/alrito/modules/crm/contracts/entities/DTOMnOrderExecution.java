/*
 * Adapts an order-execution data object to IDTOMaintenanceDocument. Shared maintenance code can
 * read its service and spare-part lines, money totals, status, customer, machine and task
 * template, and create empty lines of its own concrete types. Those values come from the getters
 * of GeneratedDTOMnOrderExecution. The service, salesman, machine type, machine category,
 * warehouse and locator hooks all return null, so callers of the shared interface must cope with
 * null for them.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionServices;
import com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionSpareParts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnOrderExecution extends GeneratedDTOMnOrderExecution implements Serializable, IDTOMaintenanceDocument {

	public DTOMnOrderExecution() {
	}

	@Override
	public List<? extends DTOMnAbsServiceLine> fetchServiceLines() {
		return getServices();
	}

	@Override
	public List<? extends DTOMnAbstractSparePartsLine> fetchSparePartLines() {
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
	 * Names the class createBasicSparePartsLine builds, keeping the two in step.
	 */
	@Override
	public Class<? extends DTOMnAbstractSparePartsLine> sparePartsClass() {
		return DTOMnOrderExecutionSpareParts.class;
	}

	/**
	 * The interface's status type is filled from this object's status field.
	 */
	@Override
	public String fetchStatusType() {
		return getStatus();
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
	public EntityReferenceData fetchCustomer() {
		return getCustomer();
	}

	@Override
	public EntityReferenceData fetchMachine() {
		return getMachine();
	}

	@Override
	public EntityReferenceData fetchSrvService() {
		return null;
	}

	@Override
	public EntityReferenceData fetchSalesMan() {
		return null;
	}

	/**
	 * The machine type and all five category hooks return null even when fetchMachine yields a
	 * machine reference; none of them is derived from it.
	 */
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
	 * Every warehouse and locator hook, including the issue and receipt pairs, returns null.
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

	/**
	 * Unlike the location hooks above, the task template is read from the object itself.
	 */
	@Override
	public EntityReferenceData fetchTaskTemplate() {
		return getTaskTemplate();
	}

}
