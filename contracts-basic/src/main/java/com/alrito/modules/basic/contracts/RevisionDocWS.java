package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTORevisionDoc;

/**
 * Client proxy for RevisionDoc; the base receives the DTO name without its prefix.
 */
public class RevisionDocWS extends BaseEntityServiceProxy<DTORevisionDoc, EntityReferenceData> {
	public RevisionDocWS() {
		super("RevisionDoc");
	}
}
