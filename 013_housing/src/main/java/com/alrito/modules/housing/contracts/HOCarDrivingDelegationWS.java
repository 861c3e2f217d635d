/*
 * Binds BaseEntityServiceProxy to DTOHOCarDrivingDelegation and EntityReferenceData; the
 * no-argument constructor only passes the string "HOCarDrivingDelegation" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOCarDrivingDelegation;

public class HOCarDrivingDelegationWS extends BaseEntityServiceProxy<DTOHOCarDrivingDelegation, EntityReferenceData> {

	public HOCarDrivingDelegationWS() {
		super("HOCarDrivingDelegation");
	}
}
