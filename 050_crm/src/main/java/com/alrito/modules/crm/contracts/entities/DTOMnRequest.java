/*
 * Adapts a request data object to the shared maintenance-document hooks. Its lists and getters
 * come from the superclass GeneratedDTOMnRequest. Each fetch method returns the getter list for
 * maintenance groups, dysfunctions, machines, services, spare parts, returned spare parts, tools
 * or technicians. Each create method returns an empty request-specific line, so generic code can
 * read and add rows without knowing the concrete class. The class hooks name the spare-part and
 * technician line types that the factories build.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnAbsDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsTechincianLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestRetSparePartLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestSparePartLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestTechnicianLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnRequest extends GeneratedDTOMnRequest implements Serializable {

	public DTOMnRequest() {
	}

	@Override
	public List<? extends DTOMnAbsMaintenanceGroupLine> fetchMaintenanceGroupLines() {
		return getMaintenanceGroups();
	}

	@Override
	public List<? extends DTOMnAbsDysfunctionLine> fetchDysfunctionLines() {
		return getDysfunctions();
	}

	/**
	 * Machines serve as the machine-or-service lines; fetchMachinesOrServices returns the same
	 * list under a wider element type.
	 */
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
	 * The unchecked cast lets the caller choose T, while the elements stay whatever
	 * getReturnedSpareParts holds. A mismatched T fails only later, with a ClassCastException when
	 * an element is read as T.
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
	public EntityReferenceData fetchCurrentStatus() {
		return getCurrentStatus();
	}

	@Override
	public List<? extends DTOMnSrvAbstractLine> fetchMachinesOrServices() {
		return getMachines();
	}

	@Override
	public DTOMnAbsMachineLine createBasicMachineLine() {
		return new DTOMnRequestMachineLine();
	}

	@Override
	public DTOMnAbsServiceLine createBasicServiceLine() {
		return new DTOMnRequestServiceLine();
	}

	@Override
	public DTOMnAbsDysfunctionLine createBasicMnDysfunctionLine() {
		return new DTOMnRequestDysfunctionLine();
	}

	/**
	 * Returned spare parts get their own line type, separate from the DTOMnRequestSparePartLine
	 * used for ordinary spare parts.
	 */
	@Override
	public DTOMnAbstractSparePartsLine createBasicReturnedSparePartLine() {
		return new DTOMnRequestRetSparePartLine();
	}

	@Override
	public DTOMnAbsMaintenanceGroupLine createBasicMaintenanceGroupLine() {
		return new DTOMnRequestGroupLine();
	}

	@Override
	public DTOMnAbstractSparePartsLine createBasicSparePartsLine() {
		return new DTOMnRequestSparePartLine();
	}

	@Override
	public DTOMnAbsToolLine createBasicToolLine() {
		return new DTOMnRequestToolLine();
	}

	@Override
	public DTOMnAbsTechincianLine createBasicTechnicianLine() {
		return new DTOMnRequestTechnicianLine();
	}

	/**
	 * Matches the type createBasicSparePartsLine builds; change both together.
	 */
	@Override
	public Class<? extends DTOMnAbstractSparePartsLine> sparePartsClass() {
		return DTOMnRequestSparePartLine.class;
	}

	/**
	 * Matches the type createBasicTechnicianLine builds; change both together.
	 */
	@Override
	public Class<? extends DTOMnAbsTechincianLine> techniciansClass() {
		return DTOMnRequestTechnicianLine.class;
	}

}
