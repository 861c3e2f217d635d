/*
 * Ties BaseEntityServiceProxy to DTOMnWorkPlan and EntityReferenceData, giving the base
 * constructor the key "MnWorkPlan" and declaring nothing else.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnWorkPlan;

public class MnWorkPlanWS extends BaseEntityServiceProxy<DTOMnWorkPlan, EntityReferenceData>  {
	public MnWorkPlanWS() {
		super("MnWorkPlan");
	}
}
