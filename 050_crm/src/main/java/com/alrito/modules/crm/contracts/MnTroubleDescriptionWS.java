/*
 * Ties BaseEntityServiceProxy to DTOMnTroubleDescription with EntityReferenceData references,
 * handing the base constructor the key "MnTroubleDescription" and adding nothing else.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnTroubleDescription;

public class MnTroubleDescriptionWS extends BaseEntityServiceProxy<DTOMnTroubleDescription, EntityReferenceData>  {
	public MnTroubleDescriptionWS() {
		super("MnTroubleDescription");
	}
}
