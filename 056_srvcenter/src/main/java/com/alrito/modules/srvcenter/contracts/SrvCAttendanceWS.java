/*
 * Binds the base entity proxy to DTOSrvCAttendance and EntityReferenceData, handing super
 * SrvCAttendance, the DTO class name with its DTO prefix dropped.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCAttendance;

public class SrvCAttendanceWS extends BaseEntityServiceProxy<DTOSrvCAttendance, EntityReferenceData> {

	public SrvCAttendanceWS() {
		super("SrvCAttendance");
	}
}
