/*
 * Service proxy typed to DTOAUMateriality and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUMateriality" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUMateriality;

public class AUMaterialityWS extends BaseEntityServiceProxy<DTOAUMateriality, EntityReferenceData> {
	public AUMaterialityWS() {
		super("AUMateriality");
	}
}
