/*
 * Binds the shared entity service proxy to DTOCRMProject with EntityReferenceData, passing the
 * entity name "CRMProject" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMProject;

public class CRMProjectWS extends BaseEntityServiceProxy<DTOCRMProject, EntityReferenceData> {

	public CRMProjectWS() {
		super("CRMProject");
	}

}
