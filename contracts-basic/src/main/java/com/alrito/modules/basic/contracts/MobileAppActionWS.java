package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOMobileAppAction;

/**
 * Client proxy for MobileAppAction; the base receives the DTO name without its prefix.
 */
public class MobileAppActionWS extends BaseEntityServiceProxy<DTOMobileAppAction, EntityReferenceData> {
	public MobileAppActionWS() {
		super("MobileAppAction");
	}
}
