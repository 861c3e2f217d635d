/*
 * Ties BaseEntityServiceProxy to DTOSMFSolutionSuggestionDoc with EntityReferenceData references,
 * handing the base constructor the key "SMFSolutionSuggestionDoc" and nothing more.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOSMFSolutionSuggestionDoc;

public class SMFSolutionSuggestionDocWS extends BaseEntityServiceProxy<DTOSMFSolutionSuggestionDoc, EntityReferenceData>  {
	public SMFSolutionSuggestionDocWS() {
		super("SMFSolutionSuggestionDoc");
	}
}
