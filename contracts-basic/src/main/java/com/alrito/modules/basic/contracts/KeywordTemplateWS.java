package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOKeywordTemplate;

/**
 * Client proxy for KeywordTemplate; the base receives the DTO name without its prefix.
 */
public class KeywordTemplateWS extends BaseEntityServiceProxy<DTOKeywordTemplate, EntityReferenceData> {
	public KeywordTemplateWS() {
		super("KeywordTemplate");
	}
}
