/*
 * Service proxy typed to DTOAUAccount and EntityReferenceData; its no-argument constructor gives
 * the inherited base proxy the entity name "AUAccount".
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUAccount;

public class AUAccountWS extends BaseEntityServiceProxy<DTOAUAccount, EntityReferenceData> {
	public AUAccountWS() {
		super("AUAccount");
	}
}
