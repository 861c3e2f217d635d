/*
 * Service proxy typed to DTOAURelativeWeightsList and EntityReferenceData; its no-argument
 * constructor passes the entity name "AURelativeWeightsList" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAURelativeWeightsList;

public class AURelativeWeightsListWS extends BaseEntityServiceProxy<DTOAURelativeWeightsList, EntityReferenceData> {
	public AURelativeWeightsListWS() {
		super("AURelativeWeightsList");
	}
}
