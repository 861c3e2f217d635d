/*
 * Typed proxy over DTOSISalesQuotation and EntityReferenceData whose sole member, the constructor,
 * names the entity SISalesQuotation for the base class.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesQuotation;

public class SISalesQuotationWS extends BaseEntityServiceProxy<DTOSISalesQuotation, EntityReferenceData>{

	public SISalesQuotationWS() {
		super("SISalesQuotation");
	}
}
