/*
 * Supports the financial-statement issue file. One GUI action asks the accounting service to
 * generate the statement for the saved file and refreshes the form. When a settings file is
 * chosen, its defaults are copied into the issue file's comparison, grouping, trial-balance,
 * hiding and level fields.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.entities.DTOFSSettingsFile;

@ActionsClass(entityTypes = { "FSIssueFile" })
public class FSIssueFilePostActions {

	@GUIAction(id = "genFinancialStatement", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult genFinancialStatement(ActionContext context, String id) {
		GUIActionResult result = new GUIActionResult();
		AccountingUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class,
				"accounting");
		// The request is built from the current entity type and the saved id. The return value of
		// the call is not read, and the action always reports success and asks the form to
		// refresh.
		utilityWS.genFinancialStatement(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}

	@PostActor("settingsFile")
	public ListOfGenericValues postSettingsFile(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOFSSettingsFile settingsFile = (DTOFSSettingsFile) ActionContextUtils.getReference(context,
				(EntityReferenceData)context.fieldValue());
		// A missing or unresolved settings file returns no values, so the existing fields are
		// kept.
		if (settingsFile == null) {
			return values;
		}
		// Fields named with a "Default" prefix on the settings file map to the unprefixed fields
		// of the issue file, for example getDefaultGroup1By feeds group1By.
		values.addValue("comparisonType", settingsFile.getDefaultComparisonType());
		values.addValue("createTotalsLines", settingsFile.getCreateTotalsLines());
		values.addValue("group1By", settingsFile.getDefaultGroup1By());
		values.addValue("group2By", settingsFile.getDefaultGroup2By());
		values.addValue("group3By", settingsFile.getDefaultGroup3By());
		values.addValue("group4By", settingsFile.getDefaultGroup4By());
		values.addValue("group5By", settingsFile.getDefaultGroup5By());
		values.addValue("trialBalance", settingsFile.getTrialBalance());
		values.addValue("hideZeroValueBalances", settingsFile.getHideZeroValueBalances());
		values.addValue("hideEqualBalancedTransactions", settingsFile.getHideEqualBalancedTransactions());
		values.addValue("showToLevel", settingsFile.getShowToLevel());
		values.addValue("considerDebitAndCreditCharts", settingsFile.getConsiderDebitAndCreditCharts());
		return values;
	}
}
