/*
 * Adapts an order data object to the shared maintenance-document hooks, and to
 * DTOHasSubsidiaryAndMoney through fetchSubsidiary. Its lists and getters come from the superclass
 * GeneratedDTOMnOrder. Fetch methods hand back the getter list for maintenance groups,
 * dysfunctions, machines, services, spare parts, returned spare parts, tools or technicians.
 * Create methods return empty order-specific lines of each kind, so generic code can add rows
 * without knowing the concrete class. The class-returning hooks name the same types that the
 * spare-part and technician factories build.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.crm.contracts.details.DTOMnAbsDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsTechincianLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnOrderDysfunction;
import com.alrito.modules.crm.contracts.details.DTOMnOrderGroup;
import com.alrito.modules.crm.contracts.details.DTOMnOrderMachine;
import com.alrito.modules.crm.contracts.details.DTOMnOrderRetSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnOrderSerivce;
import com.alrito.modules.crm.contracts.details.DTOMnOrderSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnOrderTechnician;
import com.alrito.modules.crm.contracts.details.DTOMnOrderTool;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnOrder extends GeneratedDTOMnOrder implements Serializable, DTOHasSubsidiaryAndMoney {

	public DTOMnOrder() {
	}

	@Override
	public EntityReferenceData fetchSubsidiary() {
		return getSubsidiary();
	}

	@Override
	public List<? extends DTOMnAbsMaintenanceGroupLine> fetchMaintenanceGroupLines() {
		return getMaintenanceGroups();
	}

	@Override
	public List<? extends DTOMnAbsDysfunctionLine> fetchDysfunctionLines() {
		return getDysfunctions();
	}

	@Override
	public List<? extends DTOMnAbsMachineLine> fetchMachineOrServiceLines() {
		return getMachines();
	}

	@Override
	public List<? extends DTOMnAbsServiceLine> fetchServiceLines() {
		return getServices();
	}

	@Override
	public List<? extends DTOMnAbstractSparePartsLine> fetchSparePartLines() {
		return getSpareParts();
	}

	/**
	 * The unchecked cast lets the caller choose T, but the elements are whatever
	 * getReturnedSpareParts holds. Choosing an incompatible T does not fail here; it surfaces
	 * later as a ClassCastException when an element is read as T.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends DTOMnAbstractSparePartsLine> List<T> fetchReturnedSparePartsLines() {
		return (List<T>) getReturnedSpareParts();
	}

	@Override
	public List<? extends DTOMnAbsToolLine> fetchToolLines() {
		return getTools();
	}

	@Override
	public List<? extends DTOMnAbsTechincianLine> fetchTechnicianLines() {
		return getTechnicians();
	}

	@Override
	public DTOMnAbsMachineLine createBasicMachineLine() {
		return new DTOMnOrderMachine();
	}

	@Override
	public DTOMnAbsServiceLine createBasicServiceLine() {
		return new DTOMnOrderSerivce();
	}

	@Override
	public DTOMnAbsDysfunctionLine createBasicMnDysfunctionLine() {
		return new DTOMnOrderDysfunction();
	}

	/**
	 * Returned spare parts use their own line type, distinct from the DTOMnOrderSparePart that
	 * createBasicSparePartsLine builds for ordinary spare parts.
	 */
	@Override
	public DTOMnAbstractSparePartsLine createBasicReturnedSparePartLine() {
		return new DTOMnOrderRetSparePart();
	}

	@Override
	public DTOMnAbsMaintenanceGroupLine createBasicMaintenanceGroupLine() {
		return new DTOMnOrderGroup();
	}

	@Override
	public DTOMnAbstractSparePartsLine createBasicSparePartsLine() {
		return new DTOMnOrderSparePart();
	}

	@Override
	public DTOMnAbsToolLine createBasicToolLine() {
		return new DTOMnOrderTool();
	}

	@Override
	public DTOMnAbsTechincianLine createBasicTechnicianLine() {
		return new DTOMnOrderTechnician();
	}

	/**
	 * Must name the class createBasicSparePartsLine instantiates; keep the two in step when either
	 * changes.
	 */
	@Override
	public Class<? extends DTOMnAbstractSparePartsLine> sparePartsClass() {
		return DTOMnOrderSparePart.class;
	}

	/**
	 * Likewise pairs with createBasicTechnicianLine, which builds DTOMnOrderTechnician.
	 */
	@Override
	public Class<? extends DTOMnAbsTechincianLine> techniciansClass() {
		return DTOMnOrderTechnician.class;
	}

	@Override
	public EntityReferenceData fetchCurrentStatus() {
		return getCurrentStatus();
	}

	/**
	 * Same machine list as fetchMachineOrServiceLines, typed by the wider DTOMnSrvAbstractLine
	 * element.
	 */
	@Override
	public List<? extends DTOMnSrvAbstractLine> fetchMachinesOrServices() {
		return getMachines();
	}

}
