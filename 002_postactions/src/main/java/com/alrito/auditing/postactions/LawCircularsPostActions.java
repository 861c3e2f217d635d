/*
 * Narrows the LawCirculars pickers in a cascade: the chapter list is limited to the selected law
 * and the article list to the selected chapter.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "LawCirculars")
public class LawCircularsPostActions {

	@SearcherContext(fieldId = "lawChapter", contextFields = { "law" })
	public DTOCriteria filterLawChapter(ActionContext context, EntityReferenceData law) {
		// With no law selected, a fresh criteria object with no conditions built into it is
		// returned.
		if (ObjectChecker.isNotEmptyOrNull(law)) {
			return DTOCriteriaBuilder.create().field("law").equal(law.getId()).build();
		}
		return new DTOCriteria();
	}

	@SearcherContext(fieldId = "lawArticle", contextFields = { "lawChapter" })
	public DTOCriteria filterLawArticle(ActionContext context, EntityReferenceData lawChapter) {
		// The lawChapter field is matched against the chapter id, the same way chapters are
		// matched to the law above.
		if (ObjectChecker.isNotEmptyOrNull(lawChapter)) {
			return DTOCriteriaBuilder.create().field("lawChapter").equal(lawChapter.getId()).build();
		}
		return new DTOCriteria();
	}

}
