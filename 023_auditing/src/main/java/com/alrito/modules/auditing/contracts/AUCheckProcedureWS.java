/*
 * Service proxy typed to DTOAUCheckProcedure and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUCheckProcedure" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUCheckProcedure;

public class AUCheckProcedureWS extends BaseEntityServiceProxy<DTOAUCheckProcedure, EntityReferenceData> {
	public AUCheckProcedureWS() {
		super("AUCheckProcedure");
	}
}
