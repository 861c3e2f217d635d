package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOUserMobileIdentifierDocument;

/**
 * Client proxy for UserMobileIdentifierDocument; the base receives the DTO name without its prefix.
 */
public class UserMobileIdentifierDocumentWS extends BaseEntityServiceProxy<DTOUserMobileIdentifierDocument, EntityReferenceData> {
	public UserMobileIdentifierDocumentWS() {
		super("UserMobileIdentifierDocument");
	}
}
