/*
 * Binds BaseEntityServiceProxy to DTOHOPaidValuePerPeriod and EntityReferenceData; the no-argument
 * constructor only passes the string "HOPaidValuePerPeriod" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOPaidValuePerPeriod;

public class HOPaidValuePerPeriodWS extends BaseEntityServiceProxy<DTOHOPaidValuePerPeriod, EntityReferenceData> {

	public HOPaidValuePerPeriodWS() {
		super("HOPaidValuePerPeriod");
	}
}
