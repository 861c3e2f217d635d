/*
 * Binds the shared entity service proxy to DTOCRMComplaint with EntityReferenceData, passing the
 * entity name "CRMComplaint" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMComplaint;

public class CRMComplaintWS extends BaseEntityServiceProxy<DTOCRMComplaint, EntityReferenceData> {

	public CRMComplaintWS() {
		super("CRMComplaint");
	}

}
