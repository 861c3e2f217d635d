/*
 * Service proxy typed to DTORegulationArticle and EntityReferenceData; its no-argument constructor
 * passes the entity name "RegulationArticle" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTORegulationArticle;

public class RegulationArticleWS extends BaseEntityServiceProxy<DTORegulationArticle, EntityReferenceData> {
	public RegulationArticleWS() {
		super("RegulationArticle");
	}
}
