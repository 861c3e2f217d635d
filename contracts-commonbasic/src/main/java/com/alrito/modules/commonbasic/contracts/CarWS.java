package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.commonbasic.contracts.entities.DTOCar;

/**
 * Client proxy for Car; the base receives the DTO name without its prefix.
 */
public class CarWS extends BaseEntityServiceProxy<DTOCar, EntityReferenceData> {
	public CarWS() {
		super("Car");
	}
}
