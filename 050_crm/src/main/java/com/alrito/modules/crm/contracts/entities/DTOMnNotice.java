/*
 * Exposes a maintenance notice's data through a shared contract, so generic code can read its
 * spare-part, dysfunction, machine, warranty, money and status values without knowing the notice
 * type. Each fetch method forwards to an inherited getter, and the create and class methods supply
 * the notice-specific line types that such code instantiates. The class also reports whether
 * someone is checked in and gives its payment schedule, and it is bound to XML through its
 * properties rather than its fields.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.crm.contracts.details.DTOMnAbsDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnNoticeDysfunction;
import com.alrito.modules.crm.contracts.details.DTOMnNoticeMachine;
import com.alrito.modules.crm.contracts.details.DTOMnNoticeScheduledPayLine;
import com.alrito.modules.crm.contracts.details.DTOMnNoticeSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnNotice extends GeneratedDTOMnNotice implements Serializable, IDTOHasInstallmentLines {

	public DTOMnNotice() {
	}

	@Override
	public List<? extends DTOMnAbstractSparePartsLine> fetchSparePartLines() {
		return getSpareParts();
	}

	@Override
	public List<? extends DTOMnAbsDysfunctionLine> fetchDysfunctionLines() {
		return getDysfunctions();
	}

	/**
	 * Machine lines serve as this notice's machine-or-service lines, and fetchMachinesOrServices
	 * below returns the same list.
	 */
	@Override
	public List<? extends DTOMnAbsMachineLine> fetchMachineOrServiceLines() {
		return getMachines();
	}

	@Override
	public DTOMnAbstractSparePartsLine createBasicSparePartsLine() {
		return new DTOMnNoticeSparePart();
	}

	/**
	 * Must name the same type that createBasicSparePartsLine builds, so code that checks or
	 * creates lines by class agrees with lines created by instance.
	 */
	@Override
	public Class<? extends DTOMnAbstractSparePartsLine> sparePartsClass() {
		return DTOMnNoticeSparePart.class;
	}

	@Override
	public DTOMnAbsDysfunctionLine createBasicMnDysfunctionLine() {
		return new DTOMnNoticeDysfunction();
	}

	@Override
	public DTOMnAbsMachineLine createBasicMachineLine() {
		return new DTOMnNoticeMachine();
	}

	@Override
	public EntityReferenceData fetchWarrantyContract() {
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
	public BigDecimal fetchTechniciansReward() {
		return getTechniciansReward();
	}

	/**
	 * Always null for a notice, so callers must handle a missing service reference.
	 */
	@Override
	public EntityReferenceData fetchSrvService() {
		return null;
	}

	@Override
	public EntityReferenceData fetchCurrentStatus() {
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

	@Override
	public List<? extends DTOMnSrvAbstractLine> fetchMachinesOrServices() {
		return getMachines();
	}

	/**
	 * True only when a last attendance entry exists and ObjectChecker.isEmptyOrNull judges its
	 * check-out value empty. With no entry at all, or with a check-out recorded, the result is
	 * false.
	 */
	public boolean isCurrentlyCheckedIn() {
		if (getLastAttendanceEntry() == null) {
			return false;
		}

		if (ObjectChecker.isEmptyOrNull(getLastAttendanceEntry().getCheckOutAt())) {
			return true;
		} else {
			return false;
		}
	}

	/** The notice's payment schedule, as a maintenance invoice's. */
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	/**
	 * Each call returns a new DTOMnNoticeScheduledPayLine, and this method does not add it to the
	 * schedule lines.
	 */
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOMnNoticeScheduledPayLine();
	}
}
