package com.alrito.modules.fixedassets.contracts.entities;

/**
 * Declares fetch accessors for an asset type, a level and a parent.
 */
public interface IDTOFAClassification {

	com.alrito.common.flatobjects.EntityReferenceData fetchFAType();

	java.lang.Integer fetchLevel();

	com.alrito.common.flatobjects.EntityReferenceData fetchParent();
}
