/*
 * Binds BaseEntityServiceProxy to DTOMnVisitStatus and EntityReferenceData, passing the key
 * "MnVisitStatus" to the base constructor; no other members.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnVisitStatus;

public class MnVisitStatusWS extends BaseEntityServiceProxy<DTOMnVisitStatus, EntityReferenceData>  {
	public MnVisitStatusWS() {
		super("MnVisitStatus");
	}
}
