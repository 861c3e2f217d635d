/*
 * Provides the RegulationArticle form with cascading picker filters. Regulation chapters are
 * limited by the regulation law, law chapters by the law, and law articles by the law chapter.
 * Choosing a law article also fills in its text.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.auditing.contracts.entities.DTOLawArticle;

@ActionsClass(entityTypes = "RegulationArticle")
public class RegulationArticlePostActions {
	/**
	 * Regulation chapters are matched through their regulationLaw field; without a selection,
	 * criteria with no conditions are returned.
	 */
	@SearcherContext(fieldId = "regulationChapter", contextFields = { "regulationLaw" })
	public DTOCriteria filterRegulationChapter(ActionContext context, EntityReferenceData regulationLaw) {
		if (ObjectChecker.isNotEmptyOrNull(regulationLaw)) {
			return DTOCriteriaBuilder.create().field("regulationLaw").equal(regulationLaw.getId()).build();
		}
		return new DTOCriteria();
	}
	
	/**
	 * Uses the same law-to-chapter filtering as the LawCirculars form.
	 */
	@SearcherContext(fieldId = "lawChapter", contextFields = { "law" })
	public DTOCriteria filterLawChapter(ActionContext context, EntityReferenceData law) {
		if (ObjectChecker.isNotEmptyOrNull(law)) {
			return DTOCriteriaBuilder.create().field("law").equal(law.getId()).build();
		}
		return new DTOCriteria();
	}

	/**
	 * Law articles are matched through their lawChapter field.
	 */
	@SearcherContext(fieldId = "lawArticle", contextFields = { "lawChapter" })
	public DTOCriteria filterLawArticle(ActionContext context, EntityReferenceData lawChapter) {
		if (ObjectChecker.isNotEmptyOrNull(lawChapter)) {
			return DTOCriteriaBuilder.create().field("lawChapter").equal(lawChapter.getId()).build();
		}
		return new DTOCriteria();
	}
	
	     
    /**
     * Runs when the law article field changes and returns the article's text under lawArticleText.
     */
    @PostActor("lawArticle")
	public ListOfGenericValues RegulationArticlePost(ActionContext actionContext) {
    	ListOfGenericValues values = new ListOfGenericValues();
    	// Despite its name, this holds the selected law article reference, which is taken from the
    	// changed field value.
    	EntityReferenceData RegulationRef = (EntityReferenceData) actionContext.fieldValue();
    	if (ObjectChecker.isNotEmptyOrNull(RegulationRef)) {
    		// The reference is resolved to the full article, because the reference alone does not
    		// carry the text.
    		DTOLawArticle dtoLawArticle = ActionContextUtils.getReference(actionContext, RegulationRef);
    		values.addValue("lawArticleText",dtoLawArticle.getArticleText());
    		
    	}
    	// An empty selection returns an empty value set, so no text is added.
    	return values;
    }
	     
    
}
