/*
 * Binds BaseEntityServiceProxy to DTOMnTroubleLevel and EntityReferenceData, passing the key
 * "MnTroubleLevel" to the base constructor; no other members.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnTroubleLevel;

public class MnTroubleLevelWS extends BaseEntityServiceProxy<DTOMnTroubleLevel, EntityReferenceData>  {
	public MnTroubleLevelWS() {
		super("MnTroubleLevel");
	}
}
