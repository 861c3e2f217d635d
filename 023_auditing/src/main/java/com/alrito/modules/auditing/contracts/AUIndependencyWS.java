/*
 * Service proxy typed to DTOAUIndependency and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUIndependency" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUIndependency;

public class AUIndependencyWS extends BaseEntityServiceProxy<DTOAUIndependency, EntityReferenceData> {
	public AUIndependencyWS() {
		super("AUIndependency");
	}
}
