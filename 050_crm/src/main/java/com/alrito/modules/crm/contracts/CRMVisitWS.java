/*
 * Binds the shared entity service proxy to DTOCRMVisit with EntityReferenceData, passing the
 * entity name "CRMVisit" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMVisit;

public class CRMVisitWS extends BaseEntityServiceProxy<DTOCRMVisit, EntityReferenceData> {

	public CRMVisitWS() {
		super("CRMVisit");
	}

}
