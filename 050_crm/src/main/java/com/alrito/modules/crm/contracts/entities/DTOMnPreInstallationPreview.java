/*
 * Adapts a pre-installation preview data object to the shared hooks. Its maintenance groups come
 * from the getter of GeneratedDTOMnPreInstallationPreview, and new group lines are
 * DTOMnPreIntallPreviewGroupLine instances.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnPreIntallPreviewGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnPreInstallationPreview extends GeneratedDTOMnPreInstallationPreview implements Serializable {

	public DTOMnPreInstallationPreview() {
	}

	@Override
	public List<? extends DTOMnAbsMaintenanceGroupLine> fetchMaintenanceGroupLines() {
		return getMaintenanceGroups();
	}

	@Override
	public DTOMnAbsMaintenanceGroupLine createBasicMaintenanceGroupLine() {
		return new DTOMnPreIntallPreviewGroupLine();
	}

	@Override
	public EntityReferenceData fetchSrvService() {
		return null;
	}

	/**
	 * Callers get null, not an empty list, from this hook, and the service reference above is null
	 * as well.
	 */
	@Override
	public List<? extends DTOMnSrvAbsLine> fetchMachinesOrServices() {
		return null;
	}

}
