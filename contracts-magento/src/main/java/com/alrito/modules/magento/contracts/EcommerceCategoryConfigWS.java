package com.alrito.modules.magento.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.magento.contracts.entities.DTOEcommerceCategoryConfig;

/**
 * Client proxy for EcommerceCategoryConfig; the base receives the DTO name without its prefix.
 */
public class EcommerceCategoryConfigWS extends BaseEntityServiceProxy<DTOEcommerceCategoryConfig, EntityReferenceData> {
	public EcommerceCategoryConfigWS() {
		super("EcommerceCategoryConfig");
	}
}
