/*
 * Service proxy typed to DTOAUFSA and EntityReferenceData; its no-argument constructor gives the
 * inherited base proxy the entity name "AUFSA".
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUFSA;

public class AUFSAWS extends BaseEntityServiceProxy<DTOAUFSA, EntityReferenceData> {
	public AUFSAWS() {
		super("AUFSA");
	}
}
