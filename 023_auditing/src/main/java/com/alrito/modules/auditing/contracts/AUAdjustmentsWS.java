/*
 * Service proxy typed to DTOAUAdjustments and EntityReferenceData; its no-argument constructor
 * gives the inherited base proxy the entity name "AUAdjustments".
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUAdjustments;

public class AUAdjustmentsWS extends BaseEntityServiceProxy<DTOAUAdjustments, EntityReferenceData> {
	public AUAdjustmentsWS() {
		super("AUAdjustments");
	}
}
