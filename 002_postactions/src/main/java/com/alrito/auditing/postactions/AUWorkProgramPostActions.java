/*
 * Reacts to field changes on the work program form: each annotated method runs when its field
 * changes and returns a fresh ListOfGenericValues of derived field values, with no state kept
 * between calls. Changing cycle or auditing file hands both values to static helpers in
 * AUBasicProcedurePostActions. Choosing an FSA fetches basic and control test definitions from the
 * AUTestDef service and keeps only procedure lines that flag an assertion the FSA rates as high
 * material risk, using isLineMatched. Choosing an account group reads the auditing file's trial
 * balances and copies matching balance lines into lead sheet lines.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.AUTestDefWS;
import com.alrito.modules.auditing.contracts.AUTrialBalanceWS;
import com.alrito.modules.auditing.contracts.details.DTOAUFSALine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2BasicDefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2ControlDefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramBasicLine;
import com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramControlLine;
import com.alrito.modules.auditing.contracts.details.DTOAUWorkProgramLeadSheetLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUAccount;
import com.alrito.modules.auditing.contracts.entities.DTOAUFSA;
import com.alrito.modules.auditing.contracts.entities.DTOAUTestDef;
import com.alrito.modules.auditing.contracts.entities.DTOAUTrialBalance;
import com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData;
import com.alrito.modules.auditing.enums.AURiskType;
import com.alrito.modules.auditing.enums.ProcedureType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "AUWorkProgram")
public class AUWorkProgramPostActions {

	@SearcherContext(fieldId = "accountGroup")
	public DTOCriteria accountGroupFilter(ActionContext actionContext) {
		// Limits the accountGroup lookup to records flagged as account groups, so only groups can
		// be chosen there.
		return DTOCriteriaBuilder.create().field("isAccountsGroup").equal(true).build();
	}

	/**
	 * Both fields trigger the same method and each receives both values, so the result is
	 * recomputed whichever of the two changes last; the helpers write their results into values.
	 */
	@PostActors(value = { @PostActor(value = "cycle", contextFields = { "cycle", "auditingFile" }), @PostActor(value = "auditingFile", contextFields = { "cycle", "auditingFile" }) })
	public ListOfGenericValues postCycle(ActionContext actionContext, EntityReferenceData cycle, EntityReferenceData auditingFile) {
		ListOfGenericValues values = new ListOfGenericValues();
		AUBasicProcedurePostActions.calcSampleSize(auditingFile, cycle, values);
		AUBasicProcedurePostActions.getAccountAndEmployee(auditingFile, cycle, values);
		return values;
	}

	
	@PostActor(value = "aufsa", contextFields = { "accountGroup" })
	public ListOfGenericValues aufsaPost(ActionContext actionContext, EntityReferenceData accountGroup) {
		ListOfGenericValues values = new ListOfGenericValues();

		// The field value is the newly chosen FSA reference; the next line loads the full FSA so
		// its detail lines can be read.
		EntityReferenceData fsaRef = (EntityReferenceData) actionContext.fieldValue();

		DTOAUFSA dtoaufsa = ActionContextUtils.getReference(actionContext, fsaRef);
		// Without an FSA or an account group the method returns with no values set.
		if (ObjectChecker.isAnyEmptyOrNull(dtoaufsa, accountGroup)) {
			return values;
		}

		AUTestDefWS testDefWS = (AUTestDefWS) ServiceUtility.getServiceClient("AUTestDef");

		// Basic definitions are filtered on both procedure type and the selected account group.
		ListResult<DTOAUTestDef> dtoBasicDefListResult = testDefWS.listPageMatching(new ListPageMatchingRequest("AUTestDef",

				DTOCriteriaBuilder.create().field("procedureType").equal(ProcedureType.BasicProcedures.toString()).and().field("accountGroup").equal(accountGroup.getId())

						.build()));

		List<DTOAUTestDef> basicList = dtoBasicDefListResult.getList();
		List<DTOAUWorkProgramBasicLine> wpBasicList = new ArrayList<>();
		for (DTOAUTestDef l : basicList) {

			// Pairs the definition with the first FSA line of the same account group; a definition
			// with no such line adds nothing.
			DTOAUFSALine dtoaufsaLine = dtoaufsa.getDetails().stream().filter(fsal -> ObjectChecker.areEqual(fsal.getAccountGroup(), l.getAccountGroup())).findFirst().orElse(null);
			if (dtoaufsaLine == null)
				continue;

			List<DTOAURiskData> assertionsDanger = dtoaufsaLine.assertionsAsList();

			for (DTOAUProcedureP2BasicDefLine bl : l.getP2BasicProcedures()) {
				List<Boolean> assertions = bl.assertionsAsList();

				boolean lineMatched = isLineMatched(assertionsDanger, assertions);

				if (!lineMatched) {
					continue;
				}
				wpBasicList.add(DTOAUWorkProgramBasicLine.createFrom(bl));

			}

		}
		FlatObjectList folBasicList = FlatObjectUtilies.processCollection(wpBasicList, "basicLines");
		values.addValue("basicLines", folBasicList);

		// Unlike the basic query, control definitions are not filtered by account group; they are
		// tied to FSA lines by cycle instead.
		ListResult<DTOAUTestDef> dtoControlDefListResult = testDefWS.listPageMatching(new ListPageMatchingRequest("AUTestDef",

				DTOCriteriaBuilder.create().field("procedureType").equal(ProcedureType.ControlProcedures.toString())

						.build()));

		List<DTOAUTestDef> controlList = dtoControlDefListResult.getList();
		List<DTOAUWorkProgramControlLine> wpControlList = new ArrayList<>();
		for (DTOAUTestDef l : controlList) {

			// The first FSA line with the same cycle supplies the risk ratings for this
			// definition's control lines.
			DTOAUFSALine dtoaufsaLine = dtoaufsa.getDetails().stream().filter(fsal -> ObjectChecker.areEqual(fsal.getCycle(), l.getCycle())).findFirst().orElse(null);
			if (dtoaufsaLine == null)
				continue;

			List<DTOAURiskData> assertionsDanger = dtoaufsaLine.assertionsAsList();

			for (DTOAUProcedureP2ControlDefLine cl : l.getP2ControlProcedures()) {

				List<Boolean> assertions = cl.assertionsAsList();

				boolean lineMatched = isLineMatched(assertionsDanger, assertions);

				if (!lineMatched) {
					continue;
				}

				wpControlList.add(DTOAUWorkProgramControlLine.createFrom(cl));

			}

		}
		FlatObjectList folControlList = FlatObjectUtilies.processCollection(wpControlList, "controlLines");
		values.addValue("controlLines", folControlList);
		return values;

	}

	@PostActor(value = "accountGroup", contextFields = { "auditingFile" })
	public ListOfGenericValues accountGroupPost(ActionContext actionContext, EntityReferenceData auditingFile) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The field value is the selected account group, compared against each trial balance
		// line's account.
		EntityReferenceData accountRef = (EntityReferenceData) actionContext.fieldValue();
		// Needs both the group and the auditing file, because the trial balance query is keyed on
		// the file.
		if (ObjectChecker.isAnyEmptyOrNull(accountRef, auditingFile)) {
			return values;
		}
		AUTrialBalanceWS balanceWS = (AUTrialBalanceWS) ServiceUtility.getServiceClient("AUTrialBalance");

		ListResult<DTOAUTrialBalance> dtoTlBalanceListResult = balanceWS
				.listPageMatching(new ListPageMatchingRequest("AUTrialBalance", DTOCriteriaBuilder.create().field("auditingFile").equal(auditingFile.getId()).build()));

		List<DTOAUTrialBalance> dtoTBalanceList = dtoTlBalanceListResult.getList().stream().collect(Collectors.toList());
		List<DTOAUWorkProgramLeadSheetLine> lines = new ArrayList<>();

		for (DTOAUTrialBalance balance : dtoTBalanceList) {
			// A line is kept when its account is the selected group itself or, failing that, when
			// the group's id appears in the account's hierarchy path.
			balance.getTBalanceLines().stream().filter(l -> {
				if (ObjectChecker.areEqual(l.getAccount(), accountRef)) {
					return true;
				}
				// Also take accounts that lie under the selected group in the account hierarchy
				DTOAUAccount account = (DTOAUAccount) ActionContextUtils.getReference(actionContext, l.getAccount());
				// The id is stripped of hyphens before the substring search, so an id like "ab-cd"
				// is looked for as "abcd"; each line that reaches this check loads its account
				// through the action context.
				if (account.getFullHierarchyPath().contains(accountRef.getId().replace("-", "")))
					return true;
				return false;

			}).forEach(l -> {
				// Copies the balance figures field by field into a new lead sheet line; lines from
				// every returned trial balance gather in one list.
				DTOAUWorkProgramLeadSheetLine dtoLeadSheetLine = new DTOAUWorkProgramLeadSheetLine();
				dtoLeadSheetLine.setAccount(l.getAccount());
				dtoLeadSheetLine.setPreBalance(l.getPreBalance());
				dtoLeadSheetLine.setDebitTransaction(l.getDebitTransaction());
				dtoLeadSheetLine.setCreditTransaction(l.getCreditTransaction());
				dtoLeadSheetLine.setDebitBalance(l.getDebitBalance());
				dtoLeadSheetLine.setCreditBalance(l.getCreditBalance());
				dtoLeadSheetLine.setBalance(l.getBalance());
				lines.add(dtoLeadSheetLine);

			});
			
			// Period bounds are added inside the loop, once for each trial balance returned.
			values.addValue("fromPeriod", balance.getFromPeriod());
			values.addValue("toPeriod", balance.getToPeriod());

		}

		// Flattens the collected lines under the same key the value is stored with.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "leadSheetLines");
		values.addValue("leadSheetLines", flatObjectList);

		return values;

	}

	// A line matches when it covers at least one assertion whose material risk is high
	private boolean isLineMatched(List<DTOAURiskData> assertionsDanger, List<Boolean> assertions) {
		boolean lineMatched = false;
		// Flags and ratings are paired by index, and the loop runs over the ratings list, so the
		// flags list needs at least as many entries. For example, ratings [Low, High] with flags
		// [true, true] match at index 1, while flags [true, false] never match.
		for (int i = 0; i < assertionsDanger.size(); i++) {
			if (ObjectChecker.isTrue(assertions.get(i)) && ObjectChecker.areEqual(assertionsDanger.get(i).getMaterialRiskType(), AURiskType.High)) {
				lineMatched = true;
				break;
			}
		}
		return lineMatched;
	}
}
