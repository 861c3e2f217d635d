package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.commonbasic.contracts.entities.DTOMenuDefinition;

/**
 * Client proxy for MenuDefinition; the base receives the DTO name without its prefix.
 */
public class MenuDefinitionWS extends BaseEntityServiceProxy<DTOMenuDefinition, EntityReferenceData> {
	public MenuDefinitionWS() {
		super("MenuDefinition");
	}
}
