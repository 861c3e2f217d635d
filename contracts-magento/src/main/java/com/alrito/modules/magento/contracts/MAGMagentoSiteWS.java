package com.alrito.modules.magento.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.magento.contracts.entities.DTOMAGMagentoSite;

/**
 * Client proxy for MAGMagentoSite; the base receives the DTO name without its prefix.
 */
public class MAGMagentoSiteWS extends BaseEntityServiceProxy<DTOMAGMagentoSite, EntityReferenceData> {
	public MAGMagentoSiteWS() {
		super("MAGMagentoSite");
	}
}
