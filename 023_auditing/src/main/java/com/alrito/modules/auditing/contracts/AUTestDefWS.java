/*
 * Service proxy typed to DTOAUTestDef and EntityReferenceData; its no-argument constructor gives
 * the inherited base proxy the entity name "AUTestDef".
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUTestDef;

public class AUTestDefWS extends BaseEntityServiceProxy<DTOAUTestDef, EntityReferenceData> {
	public AUTestDefWS() {
		super("AUTestDef");
	}
}
