/*
 * Service proxy typed to DTOLaw and EntityReferenceData; its no-argument constructor gives the
 * inherited base proxy the entity name "Law".
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOLaw;

public class LawWS extends BaseEntityServiceProxy<DTOLaw, EntityReferenceData> {
	public LawWS() {
		super("Law");
	}
}
