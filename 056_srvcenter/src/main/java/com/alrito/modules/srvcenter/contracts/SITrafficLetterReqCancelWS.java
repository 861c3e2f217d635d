/*
 * Proxy typed on DTOSITrafficLetterReqCancel and EntityReferenceData; all operations come from the
 * base, and the constructor supplies the entity name SITrafficLetterReqCancel.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSITrafficLetterReqCancel;

public class SITrafficLetterReqCancelWS extends BaseEntityServiceProxy<DTOSITrafficLetterReqCancel, EntityReferenceData> {

	public SITrafficLetterReqCancelWS() {
		super("SITrafficLetterReqCancel");
	}
}
