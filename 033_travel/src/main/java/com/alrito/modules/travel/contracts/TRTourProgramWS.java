/*
 * Binds the shared entity service proxy to the entity name TRTourProgram, typed on
 * DTOTRTourProgram and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRTourProgram;

public class TRTourProgramWS extends BaseEntityServiceProxy<DTOTRTourProgram, EntityReferenceData> {
	public TRTourProgramWS() {
		super("TRTourProgram");
	}
}
