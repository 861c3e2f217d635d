package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.commonbasic.contracts.entities.DTOUserFieldFilter;

/**
 * Client proxy for UserFieldFilter; the base receives the DTO name without its prefix.
 */
public class UserFieldFilterWS extends BaseEntityServiceProxy<DTOUserFieldFilter, EntityReferenceData> {
	public UserFieldFilterWS() {
		super("UserFieldFilter");
	}
}
