package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for LeavePermission; the base receives the DTO name without its prefix.
 */
public class LeavePermissionWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOLeavePermission, com.alrito.common.flatobjects.EntityReferenceData> {
	public LeavePermissionWS() {
		super("LeavePermission");
	}
}
