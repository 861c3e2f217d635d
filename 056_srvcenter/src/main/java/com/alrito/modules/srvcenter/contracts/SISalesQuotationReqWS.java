/*
 * Specialises the base proxy for DTOSISalesQuotationReq with EntityReferenceData; its constructor
 * hands SISalesQuotationReq, the DTO name less its prefix, to super.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesQuotationReq;

public class SISalesQuotationReqWS extends BaseEntityServiceProxy<DTOSISalesQuotationReq, EntityReferenceData> {

	public SISalesQuotationReqWS() {
		super("SISalesQuotationReq");
	}
}
