/*
 * Fixes the generic proxy's record type to DTODocumentTerm and its reference type to
 * EntityReferenceData, passing the string DocumentTerm to the superclass constructor.
 */
package com.alrito.contracts.common.services;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODocumentTerm;

/** The back-end's service for DocumentTerm records. */
public class DocumentTermWS extends BaseEntityServiceProxy<DTODocumentTerm, EntityReferenceData> {

	public DocumentTermWS() {
		super("DocumentTerm");
	}
}
