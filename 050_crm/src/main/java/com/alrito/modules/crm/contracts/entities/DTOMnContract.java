/*
 * Maintenance contract DTO that plugs into shared line and installment handling. Its list fetches
 * return the inherited machine, service, spare-part and schedule lists, and its factory methods
 * create the contract-specific line types that belong in those lists. Money, warranty and
 * periodic-maintenance fetches pass inherited getter values through unchanged, while the service
 * reference is always null.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnContractMachine;
import com.alrito.modules.crm.contracts.details.DTOMnContractScheduledPayLine;
import com.alrito.modules.crm.contracts.details.DTOMnContractService;
import com.alrito.modules.crm.contracts.details.DTOMnContractSpareLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnContract extends GeneratedDTOMnContract implements Serializable, IDTOHasInstallmentLines {

	@Override
	public List<? extends DTOMnAbstractSparePartsLine> fetchSparePartLines() {
		return this.getSpareParts();
	}

	@Override
	public List<? extends DTOMnAbsServiceLine> fetchServiceLines() {

		return this.getServices();
	}

	/**
	 * Returns the same data as fetchMachinesOrServices, since both call getMachines; only the
	 * declared element type differs.
	 */
	@Override
	public List<? extends DTOMnAbsMachineLine> fetchMachineOrServiceLines() {

		return this.getMachines();
	}

	/**
	 * Each create method returns a new contract line and does not add it to any list, so attaching
	 * it is left to the caller.
	 */
	@Override
	public DTOMnAbsMachineLine createBasicMachineLine() {

		return new DTOMnContractMachine();
	}

	@Override
	public DTOMnAbsServiceLine createBasicServiceLine() {

		return new DTOMnContractService();
	}

	@Override
	public DTOMnAbstractSparePartsLine createBasicSparePartsLine() {
		return new DTOMnContractSpareLine();
	}

	/**
	 * Must stay in step with createBasicSparePartsLine: both name DTOMnContractSpareLine, so code
	 * that instantiates from this class gets the same type the factory makes.
	 */
	@Override
	public Class<? extends DTOMnAbstractSparePartsLine> sparePartsClass() {
		return DTOMnContractSpareLine.class;
	}

	@Override
	public Integer fetchNumberOfPeriodicMaintenance() {
		return this.getNumberOfPeriodicMaintenance();
	}

	@Override
	public DTOLegalDoc fetchWarrantyDoc() {
		return this.getWarrantyDoc();
	}

	@Override
	public DTOTimePeriod fetchWarrantyPeriod() {
		return this.getWarrantyPeriod();
	}

	@Override
	public DTOInvoiceMoney fetchMoney() {
		return this.getMoney();
	}

	@Override
	public DTOInvoiceMoney fetchSpMoney() {
		return this.getSpMoney();
	}

	@Override
	public DTOInvoiceMoney fetchSrvMoney() {
		return this.getSrvMoney();
	}

	/**
	 * Always null for contracts, so callers have to handle a missing service reference rather than
	 * dereference it.
	 */
	@Override
	public EntityReferenceData fetchSrvService() {
		return null;
	}

	@Override
	public List<? extends DTOMnContractMachine> fetchMachinesOrServices() {
		return this.getMachines();
	}

	/**
	 * Maps the installment-line contract onto the payment schedule lines, exposing them as
	 * IDTOInstallmentLine.
	 */
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return this.getScheduleLines();
	}

	/**
	 * Returns a new scheduled payment line that is not yet in getScheduleLines.
	 */
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOMnContractScheduledPayLine();
	}

}
