package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;

/**
 * Client proxy for ConfigGroup; the base receives the DTO name without its prefix.
 */
public class ConfigGroupWS extends BaseEntityServiceProxy<Object, EntityReferenceData> {
	public ConfigGroupWS() {
		super("ConfigGroup");
	}
}
