/*
 * Fixes the base proxy's type arguments to DTOSISalesApproval and EntityReferenceData and passes
 * the entity name SISalesApproval through the super call.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesApproval;

public class SISalesApprovalWS  extends BaseEntityServiceProxy<DTOSISalesApproval, EntityReferenceData> {

	public SISalesApprovalWS() {
		super("SISalesApproval");
	}
}
