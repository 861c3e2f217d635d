/*
 * Ties BaseEntityServiceProxy to DTOMnVisit and EntityReferenceData, giving the base constructor
 * the key "MnVisit" and declaring nothing else.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnVisit;

public class MnVisitWS extends BaseEntityServiceProxy<DTOMnVisit, EntityReferenceData>  {
	public MnVisitWS() {
		super("MnVisit");
	}
}
