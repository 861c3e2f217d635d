/*
 * Drives the detail lines of pick rules, where each pick dimension (branch, analysis set,
 * department, sector, legal entity, ware) has a source selector and a value field. Changing a
 * source clears the value unless the source is Specific, then runs the prevalidator again, which
 * enables the value field only for Specific. The same class limits the issue and transfer term and
 * book pickers by document type. It also builds category-level filters from the chosen department.
 */
package com.alrito.supplychain.inventory.postactions;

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
import com.alrito.modules.supplychain.enums.PickDimensionSource;

@ActionsClass(entityTypes = { "PickRules" })
public class PickRulePostActions {

	// Each entry pairs a source field with its value field through fieldsToPrevalidate, so the
	// value widget's state is updated in the same round trip that clears it.
	@PostActors({
			@PostActor(value = "details.branchSource", fieldsToPrevalidate = "details.pickDimensions.branch") ,
			@PostActor(value = "details.analysisSetSource", fieldsToPrevalidate = "details.pickDimensions.analysisSet"),
			@PostActor(value = "details.departmentSource", fieldsToPrevalidate = "details.pickDimensions.department"),
			@PostActor(value = "details.sectorSource", fieldsToPrevalidate = "details.pickDimensions.sector") ,
			@PostActor(value = "details.legalEntitySource", fieldsToPrevalidate = "details.pickDimensions.legalEntity") ,
			@PostActor(value = "details.wareSource", fieldsToPrevalidate = "details.pickWare")
	})
	public ListOfGenericValues postType(ActionContext actionContext) {
		var values = new ListOfGenericValues();
		String fiedValue = (String) actionContext.fieldValue();

		// Any source other than Specific clears the matching dimension
		if (ObjectChecker.areNotEqual(fiedValue, PickDimensionSource.Specific.toString())) {
			// The id that fired is the source field, so it has to be mapped to the value field
			// that gets cleared.
			String fieldId = getFieldId(actionContext.getFieldId());
			values.addValue(fieldId, null);
		}
		return values;
	}

	// Checks run in order and the first substring match wins; for example, "details.wareSource"
	// fails the first four tests and matches "ware". Anything unmatched, including
	// "details.legalEntitySource", ends at legalEntity. A new source field needs its own test,
	// placed so that no earlier substring also matches it.
	private String getFieldId(String fielId) {
		if (fielId.contains("branch"))
			return "details.pickDimensions.branch";
		if (fielId.contains("analysisSet"))
			return "details.pickDimensions.analysisSet";
		if (fielId.contains("department"))
			return "details.pickDimensions.department";
		if (fielId.contains("sector"))
			return "details.pickDimensions.sector";
		if (fielId.contains("ware"))
			return "details.pickWare";

		return "details.pickDimensions.legalEntity";
	}

	@PreValidators({
			@PreValidator(value = "details.pickDimensions.branch",
					contextFields = { "details.branchSource" }),
			@PreValidator(value = "details.pickDimensions.analysisSet",
					contextFields = { "details.analysisSetSource" }),
			@PreValidator(value = "details.pickDimensions.department",
					contextFields = { "details.departmentSource" }),
			@PreValidator(value = "details.pickDimensions.sector",
					contextFields = { "details.sectorSource" }),
			@PreValidator(value = "details.pickDimensions.legalEntity",
					contextFields = { "details.legalEntitySource" }),
			@PreValidator(value = "details.pickWare",
					contextFields = { "details.wareSource" })

	})
	public WidgetState prevalidateDimensions(ActionContext actionContext, String fiedValue) {
		// The parameter holds the dimension's source field taken from contextFields, not the
		// dimension value itself. Specific enables the value and any other source disables it.
		if (ObjectChecker.areEqual(fiedValue, PickDimensionSource.Specific.toString())) {
			return WidgetState.Enabled;
		}

		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = "issueReqTerm")
	public DTOCriteria filterIssReqTerm(ActionContext actionContext) {
		// Term pickers filter on document type alone. The book pickers below also require a system
		// book or term and an active flag.
		return DTOCriteriaBuilder.create().field("documentType")
				.equal("StockIssueReq").build();

	}

	@SearcherContext(fieldId = "issueTerm")
	public DTOCriteria filterIssTerm(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("documentType")
				.equal("StockIssue").build();

	}

	@SearcherContext(fieldId = "transferReqTerm")
	public DTOCriteria filterTransReqTerm(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("documentType")
				.equal("StockTransferReq").build();

	}

	@SearcherContext(fieldId = "transferTerm")
	public DTOCriteria filterTransTerm(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("documentType")
				.equal("StockTransfer").build();

	}

	@SearcherContext(fieldId = "transferBook")
	public DTOCriteria filterTransBook(ActionContext actionContext) {
		// A book counts as active when inActive is false or has no value at all. The brackets
		// group that or-pair so it applies as one condition next to the document type and the
		// system flag.
		return DTOCriteriaBuilder.create().field("documentType").equal("StockTransfer").and()
				.field("systemBookOrTerm").equal("true").and().openBraket()
				.field("inActive").equal("false").or().field("inActive").isNull()
				.closeBraket().build();

	}

	@SearcherContext(fieldId = "transferReqBook")
	public DTOCriteria filterTransReqBook(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("documentType").equal("StockTransferReq").and()
				.field("systemBookOrTerm").equal("true").and().openBraket()
				.field("inActive").equal("false").or().field("inActive").isNull()
				.closeBraket().build();

	}

	@SearcherContext(fieldId = "issueBook")
	public DTOCriteria filterIssBook(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("documentType").equal("StockIssue").and()
				.field("systemBookOrTerm").equal("true").and().openBraket()
				.field("inActive").equal("false").or().field("inActive").isNull()
				.closeBraket().build();

	}

	@SearcherContext(fieldId = "issueReqBook")
	public DTOCriteria filterIssReqBook(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("documentType").equal("StockIssueReq").and()
				.field("systemBookOrTerm").equal("true").and().openBraket()
				.field("inActive").equal("false").or().field("inActive").isNull()
				.closeBraket().build();

	}

	@SearcherContexts({
			@SearcherContext(fieldId = "category1", contextFields = { "department" }) ,
			@SearcherContext(fieldId = "category2", contextFields = { "department" }) ,
			@SearcherContext(fieldId = "category3", contextFields = { "department" }) ,
			@SearcherContext(fieldId = "category4", contextFields = { "department" }) ,
			@SearcherContext(fieldId = "category5", contextFields = { "department" }) })
	public DTOCriteria categoriesSearchContext(ActionContext context, EntityReferenceData department) {
		// The field id (category1 to category5) tells the shared helper which category level to
		// build for the chosen department.
		return InvItemPostActions.createCategoryLevelCriteriaForDepartment(department, context.getFieldId());
	}

}
