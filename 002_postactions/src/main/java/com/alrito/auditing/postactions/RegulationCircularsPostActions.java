/*
 * Narrows the RegulationCirculars pickers in a cascade. Regulation chapters are limited to the
 * selected regulation law, and regulation articles to the selected regulation chapter.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "RegulationCirculars")
public class RegulationCircularsPostActions {

	@SearcherContext(fieldId = "regulationChapter", contextFields = { "regulationLaw" })
	public DTOCriteria filterRegulationChapter(ActionContext context, EntityReferenceData regulationLaw) {
		// Chapters are matched on their regulationLaw field against the selected law's id.
		if (ObjectChecker.isNotEmptyOrNull(regulationLaw)) {
			return DTOCriteriaBuilder.create().field("regulationLaw").equal(regulationLaw.getId()).build();
		}
		// With no regulation law selected, a fresh criteria object with no conditions built into
		// it is returned.
		return new DTOCriteria();
	}

	@SearcherContext(fieldId = "regulationArticle", contextFields = { "regulationChapter" })
	public DTOCriteria filterRegulationArticle(ActionContext context, EntityReferenceData regulationChapter) {
		// Articles are matched on their regulationChapter field; an empty selection again gives
		// criteria with no conditions.
		if (ObjectChecker.isNotEmptyOrNull(regulationChapter)) {
			return DTOCriteriaBuilder.create().field("regulationChapter").equal(regulationChapter.getId()).build();
		}
		return new DTOCriteria();
	}

}
