package com.alrito.modules.accounting.contracts.details;

/**
 * Exposes a subsidiary reference so callers can read it without knowing the implementing DTO
 * class.
 */
public interface IDTOHasSubsidiary {

	com.alrito.common.flatobjects.EntityReferenceData getSubsidiary();
}
