/*
 * For a basic procedure, a change to either the cycle or the auditing file fills sampleSize from
 * the file's relative weights list. It also fills account and employee from the file's trial
 * balance. Both helpers write into the same value list and return without adding anything when
 * either reference is empty or their lookup finds no record.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.AURelativeWeightsListWS;
import com.alrito.modules.auditing.contracts.AUTrialBalanceWS;
import com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListLine;
import com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine;
import com.alrito.modules.auditing.contracts.entities.DTOAURelativeWeightsList;
import com.alrito.modules.auditing.contracts.entities.DTOAUTrialBalance;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = { "AUBasicProcedure" })
public class AUBasicProcedurePostActions {

	// One handler serves both fields and receives both through contextFields, so the same two
	// lookups run whichever field is edited.
	@PostActors({ @PostActor(value = "cycle", contextFields = { "cycle", "auditingFile" }), @PostActor(value = "auditingFile", contextFields = { "cycle", "auditingFile" }) })
	public ListOfGenericValues postCycle(ActionContext actionContext, EntityReferenceData cycle, EntityReferenceData auditingFile) {
		ListOfGenericValues values = new ListOfGenericValues();
		calcSampleSize(auditingFile, cycle, values);
		getAccountAndEmployee(auditingFile, cycle, values);
		return values;
	}

	public static void calcSampleSize(EntityReferenceData auditingFile, EntityReferenceData cycle, ListOfGenericValues values) {
		if (ObjectChecker.isAnyEmptyOrNull(auditingFile, cycle)) {
			return;
		}
		AURelativeWeightsListWS ws = (AURelativeWeightsListWS) ServiceUtility.getServiceClient("AURelativeWeightsList");
		// Lists relative weights records whose auditingFile equals the file's id. Only the first
		// one returned is used below.
		List<DTOAURelativeWeightsList> weights = ws.listPageMatching(new ListPageMatchingRequest("AURelativeWeightsList", DTOCriteriaBuilder.create().field("auditingFile").equal(auditingFile.getId()).build()))
				.getList();

		if (ObjectChecker.isEmptyOrNull(weights)) {
			return;
		}

		// Starts at zero, so a list with no line for the cycle yields sampleSize 0. When no list
		// exists at all, sampleSize is not set.
		BigDecimal sampleSize = BigDecimal.ZERO;
		for (DTOAURelativeWeightsListLine line : weights.get(0).getWeights()) {
			if (ObjectChecker.areEqual(line.getAuCycle(), cycle)) {
				sampleSize = line.getSampleSize();
				break;
			}
		}

		values.addValue("sampleSize", sampleSize);
	}

	public static void getAccountAndEmployee(EntityReferenceData auditingFile, EntityReferenceData cycle, ListOfGenericValues values) {
		if (ObjectChecker.isAnyEmptyOrNull(auditingFile, cycle)) {
			return;
		}
		AUTrialBalanceWS ws = (AUTrialBalanceWS) ServiceUtility.getServiceClient("AUTrialBalance");
		List<DTOAUTrialBalance> balances = ws.listPageMatching(new ListPageMatchingRequest("AUTrialBalance", DTOCriteriaBuilder.create().field("auditingFile").equal(auditingFile.getId()).build())).getList();

		if (ObjectChecker.isEmptyOrNull(balances)) {
			return;
		}
		// Only the first trial balance is read. The first line whose cycle matches supplies both
		// account and employee, and if none match, neither key is added.
		for (DTOAUTrialBalanceLine line : balances.get(0).getTBalanceLines()) {
			if (ObjectChecker.areEqual(line.getAuCycle(), cycle)) {
				values.addValue("account", line.getAccount());
				values.addValue("employee", line.getEmployee());
				break;
			}
		}
	}

}
