/*
 * Service proxy typed to DTOAURiskMatrix and EntityReferenceData; its no-argument constructor
 * passes the entity name "AURiskMatrix" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAURiskMatrix;

public class AURiskMatrixWS extends BaseEntityServiceProxy<DTOAURiskMatrix, EntityReferenceData> {
	public AURiskMatrixWS() {
		super("AURiskMatrix");
	}
}
