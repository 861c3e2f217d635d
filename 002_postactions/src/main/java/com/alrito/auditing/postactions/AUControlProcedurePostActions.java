/*
 * For a control procedure, fills sampleSize from the auditing file's first relative weights list
 * whenever the cycle or the auditing file changes. Each handler takes the edited field's value
 * from the context and the other field through contextFields, then both share calcSampleSize.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.AURelativeWeightsListWS;
import com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListLine;
import com.alrito.modules.auditing.contracts.entities.DTOAURelativeWeightsList;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = { "AUControlProcedure" })
public class AUControlProcedurePostActions {

	@PostActor(value = "cycle", contextFields = "auditingFile")
	public ListOfGenericValues postCycle(ActionContext actionContext, EntityReferenceData auditingFile) {
		// Here the edited value is the cycle, and the auditing file arrives through contextFields.
		return calcSampleSize(auditingFile, (EntityReferenceData) actionContext.fieldValue());
	}

	@PostActor(value = "auditingFile", contextFields = "cycle")
	public ListOfGenericValues postAuditingFile(ActionContext actionContext, EntityReferenceData cycle) {
		// Here the edited value is the auditing file, and the cycle arrives through contextFields.
		return calcSampleSize(((EntityReferenceData) actionContext.fieldValue()), cycle);
	}

	// Returns an empty list when either reference is empty or no weights list exists. It returns
	// sampleSize 0 when a list exists but has no line for the cycle, and otherwise the first
	// matching line's size.
	private ListOfGenericValues calcSampleSize(EntityReferenceData auditingFile, EntityReferenceData cycle) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isAnyEmptyOrNull(auditingFile, cycle)) {
			return values;
		}
		AURelativeWeightsListWS ws = (AURelativeWeightsListWS) ServiceUtility.getServiceClient("AURelativeWeightsList");
		List<DTOAURelativeWeightsList> weights = ws.listPageMatching(new ListPageMatchingRequest("AURelativeWeightsList", DTOCriteriaBuilder.create().field("auditingFile").equal(auditingFile.getId()).build()))
				.getList();

		if (ObjectChecker.isEmptyOrNull(weights)) {
			return values;
		}

		BigDecimal phaseSampleSize = BigDecimal.ZERO;
		for (DTOAURelativeWeightsListLine weight : weights.get(0).getWeights()) {
			if (ObjectChecker.areEqual(weight.getAuCycle(), cycle)) {
				phaseSampleSize = weight.getSampleSize();
				break;
			}
		}

		values.addValue("sampleSize", phaseSampleSize);
		return values;
	}

}
