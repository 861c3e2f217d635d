/*
 * Service proxy typed to DTOAUWorkSheet and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUWorkSheet" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUWorkSheet;

public class AUWorkSheetWS extends BaseEntityServiceProxy<DTOAUWorkSheet, EntityReferenceData> {
	public AUWorkSheetWS() {
		super("AUWorkSheet");
	}
}
