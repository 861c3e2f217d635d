/*
 * Ties BaseEntityServiceProxy to DTOSMFProblemDeclarationDoc with EntityReferenceData references,
 * handing the base constructor the key "SMFProblemDeclarationDoc" and nothing more.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOSMFProblemDeclarationDoc;

public class SMFProblemDeclarationDocWS extends BaseEntityServiceProxy<DTOSMFProblemDeclarationDoc, EntityReferenceData>  {
	public SMFProblemDeclarationDocWS() {
		super("SMFProblemDeclarationDoc");
	}
}
