package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.commonbasic.contracts.entities.DTOEntityTypeList;

/**
 * Client proxy for EntityTypeList; the base receives the DTO name without its prefix.
 */
public class EntityTypeListWS extends BaseEntityServiceProxy<DTOEntityTypeList, EntityReferenceData> {
	public EntityTypeListWS() {
		super("EntityTypeList");
	}
}
