/*
 * Supplies the server-side behaviour of the "AUFSA" entity form. When a trial balance is picked,
 * it builds one detail line per account-group account in that trial balance. Each line gets its
 * balance and cycle, materiality figures, an inherent risk per assertion from characterization
 * procedures and a control risk per assertion from risk matrices, all loaded for the same auditing
 * file. A material risk is then derived for each assertion. The class also narrows two lookup
 * fields and offers an action that asks the auditing utility service to create a work program. It
 * holds no state between calls; each call fetches what it needs.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.AUCharaterizationProcedureWS;
import com.alrito.modules.auditing.contracts.AUMaterialityWS;
import com.alrito.modules.auditing.contracts.AURiskMatrixWS;
import com.alrito.modules.auditing.contracts.AUUtilityWS;
import com.alrito.modules.auditing.contracts.details.DTOAUFSALine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2CharacterizationLine;
import com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUAccount;
import com.alrito.modules.auditing.contracts.entities.DTOAUCharaterizationProcedure;
import com.alrito.modules.auditing.contracts.entities.DTOAUMateriality;
import com.alrito.modules.auditing.contracts.entities.DTOAURiskMatrix;
import com.alrito.modules.auditing.contracts.entities.DTOAUTrialBalance;
import com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData;
import com.alrito.modules.auditing.enums.AUAssertionType;
import com.alrito.modules.auditing.enums.AURiskType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "AUFSA")
public class AUFSAPostActions {

	/**
	 * Lookup filter for the detail account-group field: only accounts flagged as account groups
	 * are offered, matching the accounts that postTrial turns into lines.
	 */
	@SearcherContext(fieldId = "details.accountGroup")
	public DTOCriteria filterAccountsGroup(ActionContext context) {
		return DTOCriteriaBuilder.create().field("isAccountsGroup").equal(true).build();
	}

	/**
	 * Runs when the trialBalance field changes, with auditingFile passed as a context field.
	 * Returns the rebuilt detail lines under "details", in trial balance line order.
	 */
	@PostActor(value = "trialBalance", contextFields = "auditingFile")
	public ListOfGenericValues postTrial(ActionContext context, EntityReferenceData auditingFile) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData trialBalance = (EntityReferenceData) context.fieldValue();
		// If either reference is missing, an empty value list is returned with no "details" entry
		// at all.
		if (ObjectChecker.isAnyEmptyOrNull(auditingFile, trialBalance)) {
			return new ListOfGenericValues();
		}
		DTOAUTrialBalance dtoTrialBalance = (DTOAUTrialBalance) ActionContextUtils.getReference(context, trialBalance);

		List<DTOAUFSALine> fsaLineList = new ArrayList<DTOAUFSALine>();

		// Materiality, characterization procedures and risk matrices are each fetched once per
		// call, filtered by the auditing file id, and reused for every trial balance line.
		AUMaterialityWS materialityWS = (AUMaterialityWS) ServiceUtility.getServiceClient("AUMateriality");
		ListResult<DTOAUMateriality> dtoMaterialityListResult = materialityWS
				.listPageMatching(new ListPageMatchingRequest("AUMateriality",
						DTOCriteriaBuilder.create().field("auditingFile").equal(auditingFile.getId()).build()));
		List<DTOAUMateriality> materialityList = dtoMaterialityListResult.getList();

		AUCharaterizationProcedureWS charaterizationWS = (AUCharaterizationProcedureWS) ServiceUtility
				.getServiceClient("AUCharaterizationProcedure");
		ListResult<DTOAUCharaterizationProcedure> dtoCharacterizationListResult = charaterizationWS
				.listPageMatching(new ListPageMatchingRequest("AUCharaterizationProcedure",
						DTOCriteriaBuilder.create().field("auditingFile").equal(auditingFile.getId()).build()));
		List<DTOAUCharaterizationProcedure> characterizationList = dtoCharacterizationListResult.getList();

		AURiskMatrixWS riskMatrixWS = (AURiskMatrixWS) ServiceUtility.getServiceClient("AURiskMatrix");
		ListResult<DTOAURiskMatrix> dtoRiskMatrixListResult = riskMatrixWS.listPageMatching(
				new ListPageMatchingRequest("AURiskMatrix",
						DTOCriteriaBuilder.create().field("auditingFile").equal(auditingFile.getId()).build()));
		List<DTOAURiskMatrix> riskMatrixList = dtoRiskMatrixListResult.getList();

		// Each account is resolved from its reference; lines whose account is not an account group
		// produce no detail line.
		for (DTOAUTrialBalanceLine l : dtoTrialBalance.getTBalanceLines()) {
			DTOAUAccount dtoAccount = (DTOAUAccount) ActionContextUtils.getReference(context, l.getAccount());
			if (ObjectChecker.isTrue(dtoAccount.getIsAccountsGroup())) {
				DTOAUFSALine dtoFSALine = new DTOAUFSALine();
				// All seven risk holders are created up front because the loops below and
				// calcMaterialRiskType call setters on them without null checks.
				dtoFSALine.setARisk(new DTOAURiskData());
				dtoFSALine.setCRisk(new DTOAURiskData());
				dtoFSALine.setVRisk(new DTOAURiskData());
				dtoFSALine.setERisk(new DTOAURiskData());
				dtoFSALine.setHRisk(new DTOAURiskData());
				dtoFSALine.setORisk(new DTOAURiskData());
				dtoFSALine.setStRisk(new DTOAURiskData());
				dtoFSALine.setAccountGroup(l.getAccount());
				dtoFSALine.setBalance(l.getBalance());
				dtoFSALine.setCycle(dtoAccount.getAuCycle());

				// Every materiality line overwrites materiality and pmValue, so the last line of
				// the last record wins. The two flags are only ever set to true, never reset.
				// Example: a balance of 500 with lines of 400 and then 600 ends with materiality
				// 600, but isMateriality is true. A balance equal to a threshold does not set the
				// flag.
				for (DTOAUMateriality m : materialityList) {
					m.getMaterialitys().stream().forEach(ml -> {
						dtoFSALine.setMateriality(ml.getMateriality());
						if (ObjectChecker.compare(l.getBalance(), ml.getMateriality()) > 0) {

							dtoFSALine.setIsMateriality(true);
						}
						dtoFSALine.setPmValue(ml.getPerformanceMateriality());
						if (ObjectChecker.compare(l.getBalance(), ml.getPerformanceMateriality()) > 0) {

							dtoFSALine.setIsPM(true);
						}
					});

				}

				for (DTOAUCharaterizationProcedure ct : characterizationList) {

					// Takes the first characterization line that has both an account group and an
					// inherent risk type and whose account group matches this line. Later
					// procedures that match overwrite values set by earlier ones.
					DTOAUProcedureP2CharacterizationLine controlLine = ct.getP2CharProcedures().stream()
							.filter(ctl -> ObjectChecker.areAllNotEmptyOrNull(ctl.getAccountGroup(),
									ctl.getInherentRiskType())
									&& ObjectChecker.areEqual(dtoFSALine.getAccountGroup(), ctl.getAccountGroup()))
							.findFirst().orElse(null);

					if (controlLine == null) {
						continue;
					}
					// Each assertion flag copies the line's inherent risk into its risk holder:
					// completion to C, accuracy to A, evaluation to V, existence to E, occurrence
					// to O, health to H, show-and-tab to St.
					if (ObjectChecker.isTrue(controlLine.getGCompletion())) {
						dtoFSALine.getCRisk().setInherentRiskType(controlLine.getInherentRiskType());
					}
					if (ObjectChecker.isTrue(controlLine.getGAccuracy())) {
						dtoFSALine.getARisk().setInherentRiskType(controlLine.getInherentRiskType());
					}
					if (ObjectChecker.isTrue(controlLine.getGEvaluation())) {
						dtoFSALine.getVRisk().setInherentRiskType(controlLine.getInherentRiskType());
					}
					if (ObjectChecker.isTrue(controlLine.getGExistence())) {
						dtoFSALine.getERisk().setInherentRiskType(controlLine.getInherentRiskType());
					}
					if (ObjectChecker.isTrue(controlLine.getGOccurrence())) {
						dtoFSALine.getORisk().setInherentRiskType(controlLine.getInherentRiskType());
					}
					if (ObjectChecker.isTrue(controlLine.getGHealth())) {
						dtoFSALine.getHRisk().setInherentRiskType(controlLine.getInherentRiskType());
					}
					if (ObjectChecker.isTrue(controlLine.getGShowAndTab())) {
						dtoFSALine.getStRisk().setInherentRiskType(controlLine.getInherentRiskType());
					}
				}

				for (DTOAURiskMatrix rm : riskMatrixList) {
					// The cycle test compares the matrix's cycle, not the summary line's, so all
					// of a matrix's lines with an assessment control are used or none are. When
					// several lines share an assertion type, the last one's control risk is kept.
					rm.getSummaryLines().stream().filter(rml -> ObjectChecker.isNotEmptyOrNull(rml.getAssessmentControl())
							&& ObjectChecker.areEqual(rm.getCycle(), dtoFSALine.getCycle())).forEach(rml -> {
								if (rml == null) {

									return;
								}

								if (ObjectChecker.areEqual(rml.getAssertionType(), AUAssertionType.Completion)) {
									dtoFSALine.getCRisk().setControlRiskType(rml.getAssessmentControl());
								}
								if (ObjectChecker.areEqual(rml.getAssertionType(), AUAssertionType.Accuracy)) {
									dtoFSALine.getARisk().setControlRiskType(rml.getAssessmentControl());
								}
								if (ObjectChecker.areEqual(rml.getAssertionType(), AUAssertionType.Evaluation)) {
									dtoFSALine.getVRisk().setControlRiskType(rml.getAssessmentControl());
								}
								if (ObjectChecker.areEqual(rml.getAssertionType(), AUAssertionType.Existence)) {
									dtoFSALine.getERisk().setControlRiskType(rml.getAssessmentControl());
								}
								if (ObjectChecker.areEqual(rml.getAssertionType(), AUAssertionType.Occurrence)) {
									dtoFSALine.getORisk().setControlRiskType(rml.getAssessmentControl());
								}
								if (ObjectChecker.areEqual(rml.getAssertionType(), AUAssertionType.Health)) {
									dtoFSALine.getHRisk().setControlRiskType(rml.getAssessmentControl());
								}
								if (ObjectChecker.areEqual(rml.getAssertionType(), AUAssertionType.ShowAndTab)) {
									dtoFSALine.getStRisk().setControlRiskType(rml.getAssessmentControl());
								}
							});
				}
				// These calls must follow both loops, because the material risk depends on the
				// inherent and control values they fill in.
				calcMaterialRiskType(dtoFSALine.getCRisk());
				calcMaterialRiskType(dtoFSALine.getARisk());
				calcMaterialRiskType(dtoFSALine.getVRisk());
				calcMaterialRiskType(dtoFSALine.getERisk());
				calcMaterialRiskType(dtoFSALine.getORisk());
				calcMaterialRiskType(dtoFSALine.getHRisk());
				calcMaterialRiskType(dtoFSALine.getStRisk());
				fsaLineList.add(dtoFSALine);
			}
		}
		// The lines are flattened into a list keyed "details" and returned under the same key.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(fsaLineList, "details");
		values.addValue("details", flatObjectList);
		return values;
	}

	/**
	 * Derives the material risk from the inherent and control risk. Nothing is set when the
	 * control risk is empty. An empty inherent risk takes the control risk, and equal values are
	 * kept as they are. Otherwise a fixed table applies: High/Medium, High/Low, Medium/High and
	 * Low/High give Medium; Medium/Low and Low/Medium give Low. Example: inherent High with
	 * control Low gives Medium. Any other pair leaves the material risk unset.
	 */
	private void calcMaterialRiskType(DTOAURiskData riskDataType) {
		String inherentRisk = riskDataType.getInherentRiskType();
		String controlRisk = riskDataType.getControlRiskType();
		if (ObjectChecker.isNotEmptyOrNull(controlRisk)) {
			if (ObjectChecker.isEmptyOrNull(inherentRisk)) {
				riskDataType.setMaterialRiskType(controlRisk);
			} else if (ObjectChecker.areEqual(inherentRisk, controlRisk)) {
				riskDataType.setMaterialRiskType(inherentRisk);
			} else if (ObjectChecker.areEqual(inherentRisk, AURiskType.High) && ObjectChecker.areEqual(controlRisk, AURiskType.Medium)) {
				riskDataType.setMaterialRiskType(AURiskType.Medium.toString());
			} else if (ObjectChecker.areEqual(inherentRisk, AURiskType.High) && ObjectChecker.areEqual(controlRisk, AURiskType.Low)) {
				riskDataType.setMaterialRiskType(AURiskType.Medium.toString());
			} else if (ObjectChecker.areEqual(inherentRisk, AURiskType.Medium) && ObjectChecker.areEqual(controlRisk, AURiskType.High)) {
				riskDataType.setMaterialRiskType(AURiskType.Medium.toString());
			} else if (ObjectChecker.areEqual(inherentRisk, AURiskType.Medium) && ObjectChecker.areEqual(controlRisk, AURiskType.Low)) {
				riskDataType.setMaterialRiskType(AURiskType.Low.toString());
			} else if (ObjectChecker.areEqual(inherentRisk, AURiskType.Low) && ObjectChecker.areEqual(controlRisk, AURiskType.High)) {
				riskDataType.setMaterialRiskType(AURiskType.Medium.toString());
			} else if (ObjectChecker.areEqual(inherentRisk, AURiskType.Low) && ObjectChecker.areEqual(controlRisk, AURiskType.Medium)) {
				riskDataType.setMaterialRiskType(AURiskType.Low.toString());

			}
		}

	}

	/**
	 * Needs a saved record, whose id it receives. It asks the auditing utility service to create a
	 * work program for this AUFSA record. On failure it shows the service's Arabic and English
	 * messages; on success it refreshes the form.
	 */
	@GUIAction(id = "GenerateWorkProgram", mustBeSaved = true, contextFields = "id")
	public GUIActionResult GenerateWorkProgram(ActionContext actionContext, String id) {

		AUUtilityWS client = ServiceUtility.getUtilityServiceClient(AUUtilityWS.class, "auditing");
		ServiceResponse response = client.createWorkProgram(new ByIdRequest("AUFSA", id));

		if (!response.getResult().isSucceded()) {
			return new GUIActionResult().failure(
					NaMaText.text(response.getResult().getArabicMessage(), response.getResult().getEnglishMessage()));
		}
		return GUIActionResult.success().refresh();
	}
	
	/**
	 * Lookup filter for workProgramGroup: only groups whose forType is "AUWorkProgram" are
	 * offered.
	 */
	@SearcherContext(fieldId = "workProgramGroup")
	public DTOCriteria filterWorkProgramGroup (ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("AUWorkProgram").build();
	}
}
