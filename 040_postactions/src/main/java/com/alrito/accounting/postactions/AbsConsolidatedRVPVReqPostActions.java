/*
 * Supplies search criteria for the consolidated PV and RV request entities. The account searcher
 * passes the details.to value to the shared AccCommonPostActors helper. constructCriteria turns a
 * value-date range plus optional author, source and target code ranges into one criteria, with
 * every condition joined by and.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

import java.util.Date;

@ActionsClass(entityTypes = { "ConsolidatedPVRequest", "ConsolidatedRVRequest" })
public class AbsConsolidatedRVPVReqPostActions {

	@SearcherContext(fieldId = "details.account", contextFields = "details.to")
	public DTOCriteria accountSearchContext(ActionContext context, EntityReferenceData subsidiary) {
		// The third argument to the shared helper is passed as null.
		return AccCommonPostActors.accSearchContext(context, subsidiary, null);
	}

	public DTOCriteria constructCriteria(Date fromDate, Date toDate, EntityReferenceData fromAuthor,
			EntityReferenceData toAuthor, EntityReferenceData fromSource, EntityReferenceData toSource,
			EntityReferenceData fromTarget, EntityReferenceData toTarget) {
		// The valueDate range is always applied and is inclusive at both ends. Each later bound is
		// added only when its reference is non-empty, so a missing bound leaves that side open;
		// for example, fromSource with code S1 and toSource null adds just from.code >= S1.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create()
				.field("valueDate").greaterThanOrEqual(DateFieldUtils.serializedDate(fromDate))
				.and().field("valueDate").lessThanOrEqual(DateFieldUtils.serializedDate(toDate));

		if (ObjectChecker.isNotEmptyOrNull(fromAuthor)) {
			criteria = criteria.and().field("firstAuthor.code").greaterThanOrEqual(fromAuthor.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(toAuthor)) {
			criteria = criteria.and().field("firstAuthor.code").lessThanOrEqual(toAuthor.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(fromSource)) {
			criteria = criteria.and().field("from.code").greaterThanOrEqual(fromSource.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(toSource)) {
			criteria = criteria.and().field("from.code").lessThanOrEqual(toSource.getCode());
		}

		if (ObjectChecker.isNotEmptyOrNull(fromTarget)) {
			criteria = criteria.and().field("to.code").greaterThanOrEqual(fromTarget.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(toTarget)) {
			criteria = criteria.and().field("to.code").lessThanOrEqual(toTarget.getCode());
		}
		return criteria.build();
	}
}
