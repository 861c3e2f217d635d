/*
 * Binds the proxy base to the entity type name "LegalEntity", with DTOLegalEntity records and
 * EntityReferenceData references.
 */
package com.alrito.contracts.basic.services;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.basic.dtos.DTOLegalEntity;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;

/** The back-end's service for LegalEntity records. */
public class LegalEntityWS extends BaseEntityServiceProxy<DTOLegalEntity, EntityReferenceData> {

	public LegalEntityWS() {
		super("LegalEntity");
	}
}
