package com.alrito.modules.fixedassets.contracts.entities;

/**
 * Declares a tax plan getter plus fetch accessors for countable and asset type.
 */
public interface IDTOHasTaxPlan {

	com.alrito.common.flatobjects.EntityReferenceData getTaxPlan();

	java.math.BigDecimal fetchCountable();

	com.alrito.common.flatobjects.EntityReferenceData fetchFaType();
}
