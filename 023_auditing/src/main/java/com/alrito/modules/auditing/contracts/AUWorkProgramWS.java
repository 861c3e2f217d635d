/*
 * Service proxy typed to DTOAUWorkProgram and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUWorkProgram" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUWorkProgram;

public class AUWorkProgramWS extends BaseEntityServiceProxy<DTOAUWorkProgram, EntityReferenceData> {
	public AUWorkProgramWS() {
		super("AUWorkProgram");
	}
}
