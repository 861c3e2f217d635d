package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for ResidenceRenewReq; the base receives the DTO name without its prefix.
 */
public class ResidenceRenewReqWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOResidenceRenewReq, com.alrito.common.flatobjects.EntityReferenceData> {
	public ResidenceRenewReqWS() {
		super("ResidenceRenewReq");
	}
}
