/*
 * Service proxy typed to DTOAUManual and EntityReferenceData; its no-argument constructor gives
 * the inherited base proxy the entity name "AUManual".
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUManual;

public class AUManualWS extends BaseEntityServiceProxy<DTOAUManual, EntityReferenceData> {
	public AUManualWS() {
		super("AUManual");
	}
}
