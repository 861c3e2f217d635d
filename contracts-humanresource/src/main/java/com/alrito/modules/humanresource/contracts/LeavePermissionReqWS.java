package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for LeavePermissionReq; the base receives the DTO name without its prefix.
 */
public class LeavePermissionReqWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOLeavePermissionReq, com.alrito.common.flatobjects.EntityReferenceData> {
	public LeavePermissionReqWS() {
		super("LeavePermissionReq");
	}
}
