/*
 * Binds the proxy base to the entity type name "Branch", with DTODimension records and
 * EntityReferenceData references.
 */
package com.alrito.contracts.basic.services;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.basic.dtos.DTODimension;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;

/** The back-end's service for Branch records. */
public class BranchWS extends BaseEntityServiceProxy<DTODimension, EntityReferenceData> {

	public BranchWS() {
		super("Branch");
	}
}
