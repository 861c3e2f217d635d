/*
 * Fills an analysis form's input lines from a selected trial balance, one input line per
 * trial-balance line, returned under "inputs". An empty or null reference returns an empty value
 * list.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.auditing.contracts.details.DTOAUAnalysisInput;
import com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUTrialBalance;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "AUAnalysis" })
public class AUAnalysisPostActions {

	@PostActor("trialBalance")
	public ListOfGenericValues trialElementPost(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData trialRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(trialRef)) {
			DTOAUTrialBalance trialBalance = ActionContextUtils.getReference(actionContext, trialRef);

			List<DTOAUAnalysisInput> inputList = new ArrayList<DTOAUAnalysisInput>();
			for (DTOAUTrialBalanceLine dtoTBalanceLine : trialBalance.getTBalanceLines()) {
				DTOAUAnalysisInput inputLine = new DTOAUAnalysisInput();
				inputLine.setAccount(dtoTBalanceLine.getAccount());
				// The values shift back by one period: the current balance is period 1. The prior
				// balance serves as both period 2 and old period 1, and the balance before that
				// becomes old period 2.
				inputLine.setPeriod1Value(dtoTBalanceLine.getBalance());
				inputLine.setPeriod2Value(dtoTBalanceLine.getPreBalance());
				inputLine.setOldPeriod1Value(dtoTBalanceLine.getPreBalance());
				inputLine.setOldPeriod2Value(dtoTBalanceLine.getOldPreBalance());
				inputList.add(inputLine);
			}
			FlatObjectList trialFlatLines = FlatObjectUtilies.processCollection(inputList, "inputs");
			values.addValue("inputs", trialFlatLines);
		}
		return values;
	}
}
