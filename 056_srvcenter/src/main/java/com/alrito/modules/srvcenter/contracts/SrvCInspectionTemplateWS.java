/*
 * Proxy typed on DTOSrvCInspectionTemplate and EntityReferenceData, inheriting all behaviour and
 * giving the base constructor the entity name SrvCInspectionTemplate, matching the DTO name.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCInspectionTemplate;

public class SrvCInspectionTemplateWS extends BaseEntityServiceProxy<DTOSrvCInspectionTemplate, EntityReferenceData> {

	public SrvCInspectionTemplateWS() {
		super("SrvCInspectionTemplate");
	}
}
