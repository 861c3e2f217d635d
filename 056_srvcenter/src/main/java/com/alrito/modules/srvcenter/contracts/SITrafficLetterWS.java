/*
 * Entity proxy over DTOSITrafficLetter and EntityReferenceData whose constructor only forwards the
 * entity name SITrafficLetter to the base class.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSITrafficLetter;

public class SITrafficLetterWS  extends BaseEntityServiceProxy<DTOSITrafficLetter, EntityReferenceData> {

	public SITrafficLetterWS() {
		super("SITrafficLetter");
	}
}
