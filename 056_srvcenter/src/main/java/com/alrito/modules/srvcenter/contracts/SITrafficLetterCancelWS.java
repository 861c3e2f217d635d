/*
 * Binds the generic entity proxy to DTOSITrafficLetterCancel and EntityReferenceData, passing
 * SITrafficLetterCancel, the DTO class name without DTO, to the base constructor.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSITrafficLetterCancel;

public class SITrafficLetterCancelWS extends BaseEntityServiceProxy<DTOSITrafficLetterCancel, EntityReferenceData> {

	public SITrafficLetterCancelWS() {
		super("SITrafficLetterCancel");
	}
}
