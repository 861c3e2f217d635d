/*
 * Specializes the entity service proxy base for DTORentalAsset, with EntityReferenceData
 * references.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTORentalAsset;

public class RentalAssetWS extends BaseEntityServiceProxy<DTORentalAsset, EntityReferenceData> {

	public RentalAssetWS() {
		// The entity name literal is the sole argument passed to the base.
		super("RentalAsset");
	}

}
