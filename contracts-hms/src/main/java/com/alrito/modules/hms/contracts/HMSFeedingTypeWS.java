package com.alrito.modules.hms.contracts;

/**
 * Client proxy for HMSFeedingType; the base receives the DTO name without its prefix.
 */
public class HMSFeedingTypeWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.hms.contracts.entities.DTOHMSFeedingType, com.alrito.common.flatobjects.EntityReferenceData> {
	public HMSFeedingTypeWS() {
		super("HMSFeedingType");
	}
}
