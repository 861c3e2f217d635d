/*
 * Supplies the form behaviour for salary component and reward-and-penalty records. Post actors run
 * after a field changes and return the field values to set. Pre-validators decide from one context
 * field whether a widget is enabled. Searcher contexts return criteria that narrow lookup
 * searches. Each post actor lists in fieldsToPrevalidate the widgets its field controls and blanks
 * the values of those that become disabled. Debit and credit account lines share one set of
 * methods, told apart by the field-id prefix.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.enums.AccountDimensionSourceType;
import com.alrito.modules.commonbasic.enums.DimensionSourceType;
import com.alrito.modules.humanresource.contracts.entities.DTOComponentCalcFormula;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryComponentType;
import com.alrito.modules.humanresource.enums.SalaryDistributionType;
import com.alrito.modules.humanresource.enums.ValueMethod;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "SalaryComponent", "RewardAndPenalty" })
public class SalaryComponentsPostActions {

	// Path prefixes of the account-side sub-object in debit and credit lines. Every annotation
	// field id, and the id rewriting in postDimensionType, builds on them, so changing them
	// changes which widgets the methods are bound to.
	static final String debitPrefix = "debitAccountLines.accountSide";
	static final String creditPrefix = "creditAccountLines.accountSide";

	@PostActor("componentType")
	public ListOfGenericValues postCompType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// With a component type chosen, seven settings are copied from the referenced type. When
		// the field is cleared, only effectType is reset and the other copied settings keep their
		// last values.
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			EntityReferenceData compTypeRef = (EntityReferenceData) context.fieldValue();
			// Resolves the reference into the full component type entity through the action
			// context before its settings are read.
			DTOSalaryComponentType compType = (DTOSalaryComponentType) ActionContextUtils.getReference(context, compTypeRef);
			values.addValue("effectType", compType.getEffectType());
			values.addValue("componentOrder", compType.getComponentOrder());
			values.addValue("unRelatedToWorkDays", compType.getUnRelatedToWorkDays());
			values.addValue("relatedToWorkDaysInLastDoc", compType.getRelatedToWorkDaysInLastDoc());
			values.addValue("includedInFixedInsurance", compType.getIncludedInFixedInsurance());
			values.addValue("includedInVaraibleInsurance", compType.getIncludedInVaraibleInsurance());
			values.addValue("includedInTax", compType.getIncludedInTax());
		} else {
			values.addValue("effectType", null);
		}
		return values;
	}

	// Re-evaluates the value and formula widgets through fieldsToPrevalidate and blanks whichever
	// of the two the new method disables. The hook does not apply to reward-and-penalty records.
	@PostActor(value = "valueMethod", fieldsToPrevalidate = { "value", "compCalculationFormula" }, excludeEntities = "RewardAndPenalty")
	public ListOfGenericValues postValueMethodAction(ActionContext actionContext) {
		String valueMethod = (String) actionContext.fieldValue();
		ListOfGenericValues values = new ListOfGenericValues();
		clearValueMethodRequiredColumns(values, valueMethod);
		return values;
	}

	// Sets no values; changing the debit distribution type still re-evaluates the debit percentage
	// widget through fieldsToPrevalidate.
	@PostActor(value = "debitDistributionType", fieldsToPrevalidate = { "debitAccountLines.percentage" })
	public ListOfGenericValues postDebitDistributionTypeAction(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	// Sets no values; changing the credit distribution type re-evaluates the credit percentage
	// widget through fieldsToPrevalidate.
	@PostActor(value = "creditDistributionType", fieldsToPrevalidate = { "creditAccountLines.percentage" })
	public ListOfGenericValues postCreditDistributionTypeAction(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	// One method serves the account source type of both sides; the side is read from the changed
	// field id.
	@PostActors({
	@PostActor(value = debitPrefix + ".accountSource.type",
			fieldsToPrevalidate = { debitPrefix + ".accountSource.entityType",
					debitPrefix + ".accountRef",
					debitPrefix + ".subsidiaryAccountType" }),
	@PostActor(value = creditPrefix + ".accountSource.type",
			fieldsToPrevalidate = { creditPrefix + ".accountSource.entityType",
					creditPrefix + ".accountRef",
					creditPrefix + ".subsidiaryAccountType" }),
	})
	public ListOfGenericValues postAccountTypeAction(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Keeps the part before the first dot. For
		// debitAccountLines.accountSide.accountSource.type the prefix is debitAccountLines, and
		// the helper appends .accountSide..., so the cleared ids match debitPrefix + .accountRef
		// and the other ids listed above.
		String prefix = actionContext.getFieldId().toString().split("\\.")[0];
		Object fieldValue = actionContext.fieldValue();
		// A null source type is passed on as null, and the helper then adds nothing.
		clearAccountSideRequiredColumns(values, fieldValue == null ? null : fieldValue.toString(), prefix);
		return values;
	}

	// Public and static, so the same clearing rule can be applied outside this post actor. A
	// constant value method blanks the formula, and a variable value method sets the constant to
	// zero rather than null. An empty or other method adds nothing. The cleared field is the one
	// that prevalidateValueDisabled or prevalidateCalcForumulaDisabled disables for that method.
	public static void clearValueMethodRequiredColumns(ListOfGenericValues values, String valueMethod) {
		if (ObjectChecker.isNotEmptyOrNull(valueMethod)) {
			if (ObjectChecker.areEqual(valueMethod, ValueMethod.ConstantValue.toString()))
				values.addValue("compCalculationFormula", null);
			if (ObjectChecker.areEqual(valueMethod, ValueMethod.VariableValue.toString()))
				values.addValue("value", BigDecimal.ZERO);
		}
	}

	// Blanks exactly the account-side fields that the pre-validators below disable for the chosen
	// source type. Reference keeps entity type and subsidiary type and clears the account.
	// Specific keeps only the account. Current-user subsidiary keeps only the subsidiary type.
	// Text fields are blanked with empty strings and the account reference with null.
	private static void clearAccountSideRequiredColumns(ListOfGenericValues values, String type, String prefix) {
		if (ObjectChecker.isNotEmptyOrNull(type)) {
			if (ObjectChecker.areEqual(type, AccountDimensionSourceType.REFERENCE))
				values.addValue(prefix + ".accountSide.accountRef", null);
			if (ObjectChecker.areEqual(type, AccountDimensionSourceType.SPECIFIC)) {
				values.addValue(prefix + ".accountSide.subsidiaryAccountType", "");
				values.addValue(prefix + ".accountSide.accountSource.entityType", "");
			}
			if (ObjectChecker.areEqual(type, AccountDimensionSourceType.CurrentUserSubsidiary)) {
				values.addValue(prefix + ".accountSide.accountSource.entityType", "");
				values.addValue(prefix + ".accountSide.accountRef", null);

			}
		}
	}

	// Serves the source-type field of each dimension on both sides, deriving the target ids from
	// the changed field id. Any dimension added here must follow the xSource.type,
	// xSource.entityType and dimensions.x naming, or have its own case in getRefernceValueFieldId.
	@PostActors({
	@PostActor(value = creditPrefix + ".sectorSource.type",
			fieldsToPrevalidate = { creditPrefix + ".sectorSource.entityType",
					creditPrefix + ".dimensions.sector" }),
	@PostActor(value = debitPrefix + ".sectorSource.type",
			fieldsToPrevalidate = { debitPrefix + ".sectorSource.entityType",
					debitPrefix + ".dimensions.sector" }),
	@PostActor(value = creditPrefix + ".branchSource.type",
			fieldsToPrevalidate = { creditPrefix + ".branchSource.entityType",
					creditPrefix + ".dimensions.branch" }),
	@PostActor(value = debitPrefix + ".branchSource.type",
			fieldsToPrevalidate = { debitPrefix + ".branchSource.entityType",
					debitPrefix + ".dimensions.branch" }),
	@PostActor(value = creditPrefix + ".departmentSource.type",
			fieldsToPrevalidate = { creditPrefix + ".departmentSource.entityType",
					creditPrefix + ".dimensions.department" }),
	@PostActor(value = debitPrefix + ".departmentSource.type",
			fieldsToPrevalidate = { debitPrefix + ".departmentSource.entityType",
					debitPrefix + ".dimensions.department" }),
	@PostActor(value = creditPrefix + ".analysisSetSource.type",
			fieldsToPrevalidate = { creditPrefix + ".analysisSetSource.entityType",
					creditPrefix + ".dimensions.analysisSet" }),
	@PostActor(value = debitPrefix + ".analysisSetSource.type",
			fieldsToPrevalidate = { debitPrefix + ".analysisSetSource.entityType",
					debitPrefix + ".dimensions.analysisSet" }),

	@PostActor(value = creditPrefix + ".entityDimensionSource.type",
			fieldsToPrevalidate = { creditPrefix + ".entityDimensionSource.entityType",
					creditPrefix + ".entityDimension" }),
	@PostActor(value = debitPrefix + ".entityDimensionSource.type",
			fieldsToPrevalidate = { debitPrefix + ".entityDimensionSource.entityType",
					debitPrefix + ".entityDimension" }),

	})
	public ListOfGenericValues postDimensionType(ActionContext actionContext) {
		ListOfGenericValues retList = new ListOfGenericValues();
		Object value = actionContext.getFieldValue();
		String fielId = actionContext.getFieldId();
		// Any source but reference clears the entity type, and any source but specific clears the
		// chosen value. So reference clears only the value, specific clears only the entity type,
		// and an empty or other source clears both, matching prevalidateEntityType and
		// prevalidateDimensions.
		if (ObjectChecker.areNotEqual(value, DimensionSourceType.REFERENCE)) {
			String refernceTypeFieldId = getRefernceTypeFieldId(fielId);
			retList.addValue(refernceTypeFieldId, null);

			// For an account source the subsidiary account type is cleared along with the entity
			// type. For example, ...accountSide.accountSource.type becomes
			// ...accountSide.subsidiaryAccountType.
			if (fielId.endsWith("accountSource.type")) {
				retList.addValue(fielId.replace("accountSource.type", "subsidiaryAccountType"), null);
			}
		}

		if (ObjectChecker.areNotEqual(value, DimensionSourceType.SPECIFIC)) {
			String refernceValueFieldId = getRefernceValueFieldId(fielId);
			retList.addValue(refernceValueFieldId, null);
		}

		return retList;
	}

	// Maps a source-type field id to the id of the value field it governs.
	private String getRefernceValueFieldId(String fielId) {

		if (fielId.contains("accountSource.type")) {
			return fielId.replace("accountSource.type", "accountRef");
		} else if (fielId.contains("entityDimensionSource.type")) {
			return fielId.replace("entityDimensionSource.type", "entityDimension");
		}

		// Generic rule: creditAccountLines.accountSide.sectorSource.type loses Source.type to
		// become creditAccountLines.accountSide.sector, then the side prefix gains dimensions. to
		// give creditAccountLines.accountSide.dimensions.sector.
		return fielId.replace("Source.type", "")
				.replace(creditPrefix + ".", creditPrefix + ".dimensions.")
				.replace(debitPrefix + ".", debitPrefix + ".dimensions.");

	}

	// For example, debitAccountLines.accountSide.branchSource.type becomes
	// debitAccountLines.accountSide.branchSource.entityType.
	private String getRefernceTypeFieldId(String fielId) {
		return fielId.replace("Source.type", "Source.entityType");

	}

	// The entity type of a dimension source is editable only while its source type is reference;
	// null or any other type disables it.
	@PreValidators({
	@PreValidator(value = creditPrefix + ".sectorSource.entityType",
			contextFields = creditPrefix + ".sectorSource.type"),
	@PreValidator(value = debitPrefix + ".sectorSource.entityType",
			contextFields = debitPrefix + ".sectorSource.type"),
	@PreValidator(value = creditPrefix + ".branchSource.entityType",
			contextFields = creditPrefix + ".branchSource.type"),
	@PreValidator(value = debitPrefix + ".branchSource.entityType",
			contextFields = debitPrefix + ".branchSource.type"),
	@PreValidator(value = creditPrefix + ".departmentSource.entityType",
			contextFields = creditPrefix + ".departmentSource.type"),
	@PreValidator(value = debitPrefix + ".departmentSource.entityType",
			contextFields = debitPrefix + ".departmentSource.type"),
	@PreValidator(value = creditPrefix + ".analysisSetSource.entityType",
			contextFields = creditPrefix + ".analysisSetSource.type"),
	@PreValidator(value = debitPrefix + ".analysisSetSource.entityType",
			contextFields = debitPrefix + ".analysisSetSource.type"),
	@PreValidator(value = creditPrefix + ".entityDimensionSource.entityType",
			contextFields = creditPrefix + ".entityDimensionSource.type"),
	@PreValidator(value = debitPrefix + ".entityDimensionSource.entityType",
			contextFields = debitPrefix + ".entityDimensionSource.type")
	})
	public WidgetState prevalidateEntityType(ActionContext actionContext, String type) {

		if (ObjectChecker.areEqual(type, DimensionSourceType.REFERENCE))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// The dimension value itself is editable only for a specific source, so at most one of entity
	// type and value is enabled at a time.
	@PreValidators({
	@PreValidator(value = creditPrefix + ".dimensions.sector",
			contextFields = creditPrefix + ".sectorSource.type"),
	@PreValidator(value = debitPrefix + ".dimensions.sector",
			contextFields = debitPrefix + ".sectorSource.type"),
	@PreValidator(value = creditPrefix + ".dimensions.branch",
			contextFields = creditPrefix + ".branchSource.type"),
	@PreValidator(value = debitPrefix + ".dimensions.branch",
			contextFields = debitPrefix + ".branchSource.type"),
	@PreValidator(value = creditPrefix + ".dimensions.department",
			contextFields = creditPrefix + ".departmentSource.type"),
	@PreValidator(value = debitPrefix + ".dimensions.department",
			contextFields = debitPrefix + ".departmentSource.type"),
	@PreValidator(value = creditPrefix + ".dimensions.analysisSet",
			contextFields = creditPrefix + ".analysisSetSource.type"),
	@PreValidator(value = debitPrefix + ".dimensions.analysisSet",
			contextFields = debitPrefix + ".analysisSetSource.type"),
	@PreValidator(value = creditPrefix + ".entityDimension",
			contextFields = creditPrefix + ".entityDimensionSource.type"),
	@PreValidator(value = debitPrefix + ".entityDimension",
			contextFields = debitPrefix + ".entityDimensionSource.type")
	})
	public WidgetState prevalidateDimensions(ActionContext actionContext, String type) {
		if (ObjectChecker.areEqual(type, DimensionSourceType.SPECIFIC))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	@PostActor("compCalculationFormula")
	public ListOfGenericValues postFormula(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// An empty formula reference sets nothing, so the current rounding mode stays.
		EntityReferenceData formulaRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(formulaRef))
			return values;
		DTOComponentCalcFormula calcFormula = (DTOComponentCalcFormula) ActionContextUtils.getReference(actionContext, formulaRef);
		// The rounding mode is copied only when the formula defines one, so a formula without it
		// does not blank a rounding mode already chosen.
		if (ObjectChecker.isNotEmptyOrNull(calcFormula.getRoundingMode())) {
			values.addValue("roundingMode", calcFormula.getRoundingMode());
		}

		return values;
	}

	// The formula is editable only for the variable value method; null, empty or other methods
	// disable it.
	@PreValidator(value = "compCalculationFormula", contextFields = { "valueMethod" }, excludeEntities = "RewardAndPenalty")
	public WidgetState prevalidateCalcForumulaDisabled(ActionContext actionContext, String valueMethod) {
		if (ObjectChecker.isNotEmptyOrNull(valueMethod) && valueMethod.equals(ValueMethod.VariableValue.toString()))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// The constant value is editable only for the constant value method; null, empty or other
	// methods disable it.
	@PreValidator(value = "value", contextFields = { "valueMethod" }, excludeEntities = "RewardAndPenalty")
	public WidgetState prevalidateValueDisabled(ActionContext actionContext, String valueMethod) {
		if (ObjectChecker.isNotEmptyOrNull(valueMethod) && valueMethod.equals(ValueMethod.ConstantValue.toString()))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// The account reference is editable only for a specific account source.
	@PreValidators({
	@PreValidator(value = debitPrefix + ".accountRef", contextFields = { debitPrefix + ".accountSource.type" }),
	@PreValidator(value = creditPrefix + ".accountRef", contextFields = { creditPrefix + ".accountSource.type" }) })
	public WidgetState prevalidateAccountRef(ActionContext context, String type) {
		if (ObjectChecker.isNotEmptyOrNull(type) && ObjectChecker.areEqual(type, AccountDimensionSourceType.SPECIFIC))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// The debit percentage stays enabled unless the distribution type equals Fixed, so it is
	// enabled while the type is empty.
	@PreValidator(value = "debitAccountLines.percentage", contextFields = { "debitDistributionType" })
	public WidgetState prevalidateDebitPercentage(ActionContext context, String distributionType) {
		if (ObjectChecker.isNotEmptyOrNull(distributionType)
				&& ObjectChecker.areEqual(distributionType, SalaryDistributionType.Fixed))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

	// The credit percentage is enabled only when the distribution type equals Changed, so an empty
	// type disables it.
	@PreValidator(value = "creditAccountLines.percentage", contextFields = { "creditDistributionType" })
	public WidgetState prevalidateCrditPercentage(ActionContext context, String distributionType) {
		if (ObjectChecker.isNotEmptyOrNull(distributionType)
				&& ObjectChecker.areEqual(distributionType, SalaryDistributionType.Changed))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// The entity type of the account source is editable only for a reference source.
	@PreValidators({
	@PreValidator(value = debitPrefix + ".accountSource.entityType", contextFields = { debitPrefix + ".accountSource.type" }),
	@PreValidator(value = creditPrefix + ".accountSource.entityType", contextFields = { creditPrefix + ".accountSource.type" }) })
	public WidgetState prevalidateAccountEntityType(ActionContext context, String type) {
		if (ObjectChecker.isNotEmptyOrNull(type) && ObjectChecker.areEqual(type, AccountDimensionSourceType.REFERENCE))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// The subsidiary account type is editable for a reference or a current-user-subsidiary source.
	@PreValidators({
	@PreValidator(value = debitPrefix + ".subsidiaryAccountType", contextFields = { debitPrefix + ".accountSource.type" }),
	@PreValidator(value = creditPrefix + ".subsidiaryAccountType", contextFields = { creditPrefix + ".accountSource.type" }) })
	public WidgetState prevalidateSubsidiaryAccountType(ActionContext context, String type) {
		if (ObjectChecker.isNotEmptyOrNull(type) && (ObjectChecker.areEqual(type, AccountDimensionSourceType.REFERENCE)
				|| ObjectChecker.areEqual(type, AccountDimensionSourceType.CurrentUserSubsidiary)))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	@SearcherContexts({
	@SearcherContext(fieldId = debitPrefix + ".accountRef", contextFields = { debitPrefix + ".accountSource.type" }),
	@SearcherContext(fieldId = creditPrefix + ".accountRef", contextFields = { creditPrefix + ".accountSource.type" }),
	})
	public DTOCriteria filterAccountsRef(ActionContext context, String accountSideType) {
		// The side's source type arrives as context but is not consulted; the search restricts
		// accounts to those whose type field equals the detail type.
		return DTOCriteriaBuilder.create().field("type").equal(AccountType.Detail.toString()).build();
	}

	// Each criteria-definition lookup below is limited by its forType field to definitions for one
	// record kind: Employee, EmployeeHRInfo or SalaryDocument.
	@SearcherContext(fieldId = "criteriaDefinition")
	public DTOCriteria filterEmployeeCriteria(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();

	}

	@SearcherContexts({ @SearcherContext(fieldId = "fromGroup"), @SearcherContext(fieldId = "toGroup") })
	public DTOCriteria filterFromANdToGroup(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();

	}

	@SearcherContext(fieldId = "hrInfoCriteriaDefinition")
	public DTOCriteria filterHRInfoCriteria(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("EmployeeHRInfo").build();

	}

	@SearcherContext(fieldId = "creditAccountLines.empCriteriaDefinition")
	public DTOCriteria filterCredLinesEmployeeCriteria(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();

	}

	@SearcherContext(fieldId = "creditAccountLines.salaryDocDefinition")
	public DTOCriteria filterCredLinesSalaryDocCriteria(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("SalaryDocument").build();

	}

	@SearcherContext(fieldId = "creditAccountLines.hrInfoCriteriaDefinition")
	public DTOCriteria filterCredLinesHRInfoCriteria(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("EmployeeHRInfo").build();

	}

	@SearcherContext(fieldId = "debitAccountLines.empCriteriaDefinition")
	public DTOCriteria filterDebLinesEmployeeCriteria(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();

	}

	@SearcherContext(fieldId = "debitAccountLines.salaryDocDefinition")
	public DTOCriteria filterDebLinesSalaryDocCriteria(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("SalaryDocument").build();

	}

	@SearcherContext(fieldId = "debitAccountLines.hrInfoCriteriaDefinition")
	public DTOCriteria filterDebLinesHRInfoCriteria(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("EmployeeHRInfo").build();

	}

	// The provision component group can be set only while vacation liquidation is ticked;
	// otherwise the widget is disabled.
	@PreValidator(value = "employeeProvisionComponentGroup", contextFields = { "includedVacationLiqudation" })
	public WidgetState prevalidateEmployeeProvisionComponentGroup(ActionContext context, Boolean includedVacationLiquidation) {
		if (ObjectChecker.isTrue(includedVacationLiquidation))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// Unticking vacation liquidation blanks the group and re-evaluates its widget, so the disabled
	// group does not keep an old value. Ticking it sets nothing.
	@PostActor(value = "includedVacationLiqudation", contextFields = { "includedVacationLiqudation" }, fieldsToPrevalidate = "employeeProvisionComponentGroup")
	public ListOfGenericValues postIncludedVacationLiquidation(ActionContext context, Boolean includedVacationLiqudation) {
		if (ObjectChecker.isTrue(includedVacationLiqudation))
			return new ListOfGenericValues();
		return new ListOfGenericValues().addValue("employeeProvisionComponentGroup", null);
	}

}
