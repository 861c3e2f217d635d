/*
 * Types the entity service proxy for DTOProjectContract with EntityReferenceData and passes the
 * name ProjectContract to the base constructor.
 */
package com.alrito.modules.contracting.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;

public class ProjectContractWS extends BaseEntityServiceProxy<DTOProjectContract, EntityReferenceData> {

	public ProjectContractWS() {
		super("ProjectContract");
	}

}
