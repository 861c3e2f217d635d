package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOScreenModifier;

/**
 * Client proxy for ScreenModifier; the base receives the DTO name without its prefix.
 */
public class ScreenModifierWS extends BaseEntityServiceProxy<DTOScreenModifier, EntityReferenceData> {
	public ScreenModifierWS() {
		super("ScreenModifier");
	}
}
