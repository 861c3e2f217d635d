/*
 * Service proxy typed to DTOLawArticle and EntityReferenceData; its no-argument constructor passes
 * the entity name "LawArticle" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOLawArticle;

public class LawArticleWS extends BaseEntityServiceProxy<DTOLawArticle, EntityReferenceData> {
	public LawArticleWS() {
		super("LawArticle");
	}
}
