/*
 * Supplies the form behaviour for document-term style entities: lookup filters for book and term
 * pickers, post-actions that reset fields when a driving field changes, pre-validators that enable
 * or disable widgets, and suggestion lists of field ids. Most lookup filters build a DTOCriteria
 * that matches on documentType, and often also on the systemBookOrTerm flag and on active status,
 * which is inActive false or null. The private helpers filterBook and filterTerm hold the shared
 * shape of these criteria and are reused by several handlers. Some post-actions return an empty
 * value list and exist only to name the fields to prevalidate, which pairs them with a matching
 * pre-validator. The class holds no state, so each handler builds its result from its arguments
 * alone.
 */
package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.utilities.ObjectChecker.NOTisAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isFalse;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil.FieldSuggestionParamaters;
import com.alrito.modules.commonbasic.enums.DimensionSourceEntityType;
import com.alrito.modules.commonbasic.enums.DimensionSourceType;
import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseDocument;
import com.alrito.modules.supplychain.enums.InvDocConsistency;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The same handlers serve all six entity types named in the annotation. Any change to a field
 * filter here therefore affects every one of them that has the field.
 */
@ActionsClass(entityTypes = { "DocumentTerm", "ContractingCondition", "ContractingStandardTerm",
		"ContractingDirectCost", "AccountingSideConfig", "MnInvoiceReturn" })
public class InvDocTermPostActions {

	// The itemPlan flag is compared to the text "false" rather than to a Boolean. This keeps only
	// tax plans whose itemPlan is stored as false.
	@SearcherContext(fieldId = "termConfig.taxPlan")
	public DTOCriteria filterTaxPlan(ActionContext context) {
		return DTOCriteriaBuilder.create().field("itemPlan").equal("false").build();

	}

	// The book lookup follows the form's current documentType, which is bound through
	// contextFields. Changing the document type therefore changes which books can be picked here.
	@SearcherContext(fieldId = "allowedBooks.book", contextFields = "documentType")
	public DTOCriteria filterAllowedBooks(ActionContext context, String documentType) {
		return DTOCriteriaBuilder.create().field("documentType").equal(documentType).build();
	}

	// Fires when documentType changes and resets the posting configuration to defaults for the new
	// type.
	@PostActors({
			@PostActor("documentType")
	})
	public ListOfGenericValues postDocType(ActionContext context) {
		// Every key below is sent on each call, whatever the type. The form's earlier posting
		// choices are replaced rather than merged.
		ListOfGenericValues values = new ListOfGenericValues();
		// Every document type starts with consistency Ignore and with copying of from-document
		// details switched on.
		values.addValue("termConfig.consistencyWithFromDoc", InvDocConsistency.Ignore.toString());
		values.addValue("termConfig.copyDetailsOfFromDoc", Boolean.TRUE);
		// Cleared for every type first. The stock issue and LC expense branches below add this key
		// again with a concrete entity type.
		values.addValue("termConfig.config.credit.accountSource.entityType", null);

		// A stock issue credits the warehouse account. The source is REFERENCE, and its entity
		// type Warehouse names where the account comes from.
		if (areEqual(context.fieldValue(), "StockIssue")) {

			values.addValue("termConfig.config.credit.accountSource.type", DimensionSourceType.REFERENCE.toString());
			values.addValue("termConfig.config.credit.accountSource.entityType",
					DimensionSourceEntityType.Warehouse.toString());
		}
		// An LC expense document takes its credit account from the line subsidiary. Every other
		// type except a stock issue has its credit account source set to SPECIFIC here.
		if (areEqual(context.fieldValue(), "LcExpenseDocument")) {

			// Example: "LcExpenseDocument" fails the first check and matches here, so the credit
			// source becomes REFERENCE with entity type LineSubsidiary.
			values.addValue("termConfig.config.credit.accountSource.type", DimensionSourceType.REFERENCE.toString());
			values.addValue("termConfig.config.credit.accountSource.entityType",
					DimensionSourceEntityType.LineSubsidiary.toString());
		} else if (areNotEqual(context.fieldValue(), "StockIssue")) {
			// Example: "StockReceipt" is neither LC expense nor stock issue, so its credit account
			// source becomes SPECIFIC with no entity type.
			values.addValue("termConfig.config.credit.accountSource.type", DimensionSourceType.SPECIFIC.toString());
			values.addValue("termConfig.config.credit.accountSource.entityType", null);

		}

		// With the source type settled, the remaining credit fields are cleared so that no account
		// or dimension from the previous type survives.
		values.addValue("termConfig.config.credit.accountRef", null);
		values.addValue("termConfig.config.credit.subsidiaryAccountType", null);
		values.addValue("termConfig.config.credit.entityDimensionSource.type", null);
		values.addValue("termConfig.config.credit.entityDimensionSource.entityType", null);
		values.addValue("termConfig.config.credit.dimensions.analysisSet", null);
		values.addValue("termConfig.config.credit.dimensions.legalEntity", null);
		// The analysis set source is reset to DIRECT, not to null, so the credit side always keeps
		// a defined analysis set source.
		values.addValue("termConfig.config.credit.analysisSetSource.type", DimensionSourceType.DIRECT.toString());
		values.addValue("termConfig.config.credit.entityDimension", null);
		values.addValue("termConfig.config.credit.analysisSetSource.entityType", null);

		// Debit entity types are cleared before the type checks. This mirrors the credit side
		// above.
		values.addValue("termConfig.config.debit.accountSource.entityType", null);
		values.addValue("termConfig.config.debit.analysisSetSource.entityType", null);

		if (areEqual(context.fieldValue(), "StockReceipt")) {
			// A stock receipt debits the warehouse account, just as a stock issue credits it
			// above.
			values.addValue("termConfig.config.debit.accountSource.type", DimensionSourceType.REFERENCE.toString());
			values.addValue("termConfig.config.debit.accountSource.entityType",
					DimensionSourceEntityType.Warehouse.toString());

		}

		// An LC expense document debits the letter of credit. Every other type except a stock
		// receipt has its debit account source set to SPECIFIC here.
		if (areEqual(context.fieldValue(), "LcExpenseDocument")) {

			// Example: "LcExpenseDocument" gets a REFERENCE debit source with entity type
			// LetterOfCredit. The else branch below is skipped.
			values.addValue("termConfig.config.debit.accountSource.type", DimensionSourceType.REFERENCE.toString());
			values.addValue("termConfig.config.debit.accountSource.entityType",
					DimensionSourceEntityType.LetterOfCredit.toString());
		} else if (areNotEqual(context.fieldValue(), "StockReceipt")) {
			// Example: "StockIssue" is neither LC expense nor stock receipt, so its debit source
			// becomes SPECIFIC. Its credit side stays on the warehouse reference set above.
			values.addValue("termConfig.config.debit.accountSource.type", DimensionSourceType.SPECIFIC.toString());
			values.addValue("termConfig.config.debit.accountSource.entityType", null);

		}
		// The remaining debit fields are cleared in the same way as the credit fields, and the
		// analysis set source again goes back to DIRECT.
		values.addValue("termConfig.config.debit.accountRef", null);
		values.addValue("termConfig.config.debit.subsidiaryAccountType", null);
		values.addValue("termConfig.config.debit.entityDimensionSource.type", null);
		values.addValue("termConfig.config.debit.entityDimensionSource.entityType", null);
		values.addValue("termConfig.config.debit.dimensions.analysisSet", null);
		values.addValue("termConfig.config.debit.dimensions.legalEntity", null);
		values.addValue("termConfig.config.debit.analysisSetSource.type", DimensionSourceType.DIRECT.toString());
		values.addValue("termConfig.config.debit.entityDimension", null);

		// Unlike credit and debit, the line discount section has its account source type set to
		// null for every document type. It is left with no source until the user picks one.
		values.addValue("termConfig.lineDiscount.accountSource.type", null);
		values.addValue("termConfig.lineDiscount.accountRef", null);
		values.addValue("termConfig.lineDiscount.subsidiaryAccountType", null);
		values.addValue("termConfig.lineDiscount.entityDimensionSource.type", null);
		values.addValue("termConfig.lineDiscount.dimensions.analysisSet", null);
		values.addValue("termConfig.lineDiscount.dimensions.legalEntity", null);
		// DIRECT is the only non-null value in this section. The same applies to each of the
		// sections that follow.
		values.addValue("termConfig.lineDiscount.analysisSetSource.type", DimensionSourceType.DIRECT.toString());
		values.addValue("termConfig.lineDiscount.entityDimension", null);
		values.addValue("termConfig.lineDiscount.accountSource.entityType", null);
		values.addValue("termConfig.lineDiscount.analysisSetSource.entityType", null);
		values.addValue("termConfig.lineDiscount.entityDimensionSource.entityType", null);

		// The invoice discount section is reset with the same keys and values as the line discount
		// section.
		values.addValue("termConfig.invoiceDiscount.accountSource.type", null);
		values.addValue("termConfig.invoiceDiscount.accountRef", null);
		values.addValue("termConfig.invoiceDiscount.subsidiaryAccountType", null);
		values.addValue("termConfig.invoiceDiscount.entityDimensionSource.type", null);
		values.addValue("termConfig.invoiceDiscount.dimensions.analysisSet", null);
		values.addValue("termConfig.invoiceDiscount.dimensions.legalEntity", null);
		values.addValue("termConfig.invoiceDiscount.analysisSetSource.type", DimensionSourceType.DIRECT.toString());
		values.addValue("termConfig.invoiceDiscount.entityDimension", null);
		values.addValue("termConfig.invoiceDiscount.accountSource.entityType", null);
		values.addValue("termConfig.invoiceDiscount.analysisSetSource.entityType", null);
		values.addValue("termConfig.invoiceDiscount.entityDimensionSource.entityType", null);

		// The tax section is reset in the same way: null account source type, with every reference
		// and dimension cleared.
		values.addValue("termConfig.tax.accountSource.type", null);
		values.addValue("termConfig.tax.accountRef", null);
		values.addValue("termConfig.tax.subsidiaryAccountType", null);
		values.addValue("termConfig.tax.entityDimensionSource.type", null);
		values.addValue("termConfig.tax.dimensions.analysisSet", null);
		values.addValue("termConfig.tax.dimensions.legalEntity", null);
		// Tax analysis sets default to DIRECT, like every other section here.
		values.addValue("termConfig.tax.analysisSetSource.type", DimensionSourceType.DIRECT.toString());
		values.addValue("termConfig.tax.entityDimension", null);
		values.addValue("termConfig.tax.accountSource.entityType", null);
		values.addValue("termConfig.tax.analysisSetSource.entityType", null);
		values.addValue("termConfig.tax.entityDimensionSource.entityType", null);

		// The cash section is reset in the same way as the discount and tax sections.
		values.addValue("termConfig.cash.accountSource.type", null);
		values.addValue("termConfig.cash.accountRef", null);
		values.addValue("termConfig.cash.subsidiaryAccountType", null);
		values.addValue("termConfig.cash.entityDimensionSource.type", null);
		values.addValue("termConfig.cash.dimensions.analysisSet", null);
		values.addValue("termConfig.cash.dimensions.legalEntity", null);
		values.addValue("termConfig.cash.analysisSetSource.type", DimensionSourceType.DIRECT.toString());
		values.addValue("termConfig.cash.entityDimension", null);
		values.addValue("termConfig.cash.accountSource.entityType", null);
		values.addValue("termConfig.cash.analysisSetSource.entityType", null);
		values.addValue("termConfig.cash.entityDimensionSource.entityType", null);

		// The additional cost section is reset last. Its key prefix must match the form's field
		// ids exactly, since the values are addressed by id.
		values.addValue("termConfig.addtionalCost.accountSource.type", null);
		values.addValue("termConfig.addtionalCost.accountRef", null);
		values.addValue("termConfig.addtionalCost.subsidiaryAccountType", null);
		values.addValue("termConfig.addtionalCost.entityDimensionSource.type", null);
		values.addValue("termConfig.addtionalCost.dimensions.analysisSet", null);
		values.addValue("termConfig.addtionalCost.dimensions.legalEntity", null);
		values.addValue("termConfig.addtionalCost.analysisSetSource.type", DimensionSourceType.DIRECT.toString());
		values.addValue("termConfig.addtionalCost.entityDimension", null);
		values.addValue("termConfig.addtionalCost.accountSource.entityType", null);
		values.addValue("termConfig.addtionalCost.analysisSetSource.entityType", null);
		values.addValue("termConfig.addtionalCost.entityDimensionSource.entityType", null);

		// The list carries only field values. The form applies them, and nothing here is saved.
		return values;
	}

	private String getRefernceValueFieldId(String fielId) {
		if (fielId.contains("accountSource.type")) {
			return fielId.replace("accountSource.type", "accountRef");
		}
		if (fielId.contains("entityDimensionSource.type")) {
			return fielId.replace("entityDimensionSource.type", "entityDimension");
		}

		return fielId
				.replace("Source.type", "")
				.replace("credit.", "credit.dimensions.")
				.replace("debit.", "debit.dimensions.")

				.replace("tax.", "tax.dimensions.")
				.replace("discount.", "discount.dimensions.")
				.replace("cash.", "cash.dimensions.")
				.replace("addtionalCost.", "addtionalCost.dimensions.")
				.replace("loanValDebit.", "loanValDebit.dimensions.")
				.replace("loanValCredit.", "loanValCredit.dimensions.")
				.replace("feesValDebit.", "feesValDebit.dimensions.")
				.replace("feesValCredit.", "feesValCredit.dimensions.")
				.replace("interestValDebit.", "interestValDebit.dimensions.")
				.replace("interestValCredit.", "interestValCredit.dimensions.")
				.replace("coveringDebit.", "coveringDebit.dimensions.")
				.replace("coveringCredit.", "coveringCredit.dimensions.")
				.replace("feesDebit.", "feesDebit.dimensions.")
				.replace("feesCredit.", "feesCredit.dimensions.")
				.replace("closedDebit.", "closedDebit.dimensions.")
				.replace("closedCredit.", "closedCredit.dimensions.")
				.replace("cancelDebit.", "cancelDebit.dimensions.")
				.replace("cancelCredit.", "cancelCredit..dimensions.")
				.replace("liquiedDebit.", "liquiedDebit.dimensions.")
				.replace("liquiedCredit.", "liquiedCredit..dimensions.")
				.replace("credit2.", "credit2.dimensions.")
				.replace("debit2.", "debit2.dimensions.")
				.replace("additionalCostConfig.", "additionalCostConfig.dimensions.");
	}

	private String getRefernceTypeFieldId(String fielId) {
		return fielId
				.replace("Source.type", "Source.entityType");
	}

	// Both generation fields share one rule, using generateDoc and documentType as context.
	@PreValidators({
			@PreValidator(value = "termConfig.generationConfigurations.generationBook", contextFields = {
					"termConfig.generationConfigurations.generateDoc", "documentType" }),
			@PreValidator(value = "termConfig.generationConfigurations.generationTerm", contextFields = {
					"termConfig.generationConfigurations.generateDoc", "documentType" })
	})
	public WidgetState prevalidateGeneration(ActionContext actionContext, Boolean generateDoc, String documentType) {
		// Raw material issue and consolidated purchase request documents always keep the two
		// generation fields editable, whether or not generateDoc is checked.
		if (isAnyEqualToFirst(documentType, "RawMaterialIssue", "ConsolidatedPurchaseReq")) {
			return WidgetState.Enabled;
		}
		// The null check comes first because unboxing a null Boolean would throw. Example:
		// generateDoc null with type "StockIssue" falls through to Disabled.
		if (isNotEmptyOrNull(generateDoc) && generateDoc) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// The returned list is empty. This post-action only lists the book and term fields to
	// prevalidate, so prevalidateGeneration reruns whenever generateDoc changes.
	@PostActor(value = "termConfig.generationConfigurations.generateDoc", fieldsToPrevalidate = {
			"termConfig.generationConfigurations.generationBook",
			"termConfig.generationConfigurations.generationTerm" })
	public ListOfGenericValues postGenerateDoc(ActionContext context) {
		return new ListOfGenericValues();
	}

	// Book and term get the same criteria, because both go through filterBook with the same
	// generated type.
	@SearcherContexts({ @SearcherContext(fieldId = "termConfig.generationConfigurations.generationBook", contextFields = {
			"documentType", "termConfig.generatedDocumentType" }),
			@SearcherContext(fieldId = "termConfig.generationConfigurations.generationTerm", contextFields = {
					"documentType", "termConfig.generatedDocumentType" }) })
	public DTOCriteria filterGeneratedDocsBooksOrTerms(ActionContext context, String docType,
			String generatedDocumentType) {
		// Each check below may overwrite genDoc, and the last one that matches wins. StockIssue is
		// kept only when none of them applies.
		String genDoc = "StockIssue";
		if (areEqual(docType, "CPATimeSheet")) {
			genDoc = "CPAProjExpenseReq";
		}
		// Example: docType "SalesReturn" makes generateReceipt true, so genDoc becomes
		// StockReceipt.
		if (generateReceipt(docType)) {
			genDoc = "StockReceipt";
		}
		if (areEqual(docType, "AggrRewardAndPenaltieDoc")) {
			genDoc = "RewardAndPenaltieDocument";
		}
		// An explicit purchase generated type overrides every earlier choice. Example:
		// generatedDocumentType "PurchaseOrder" gives genDoc "PurchaseOrder", and filterBook then
		// looks for non-system books.
		if (isAnyEqualToFirst(generatedDocumentType,
				"PurchaseOrder", "PurchaseQuotation",
				"PurchaseQuotationRequest")) {
			genDoc = generatedDocumentType;
		}
		// Weight scale preparation documents always look for non-system books, whatever genDoc
		// ended up as.
		if (areEqual(docType, "WeightScalePreparationDoc")) {
			return filterBook(genDoc, false);
		}
		return filterBook(genDoc);
	}

	// Decides whether a document type generates a stock receipt rather than an issue.
	private boolean generateReceipt(String docType) {
		// The DTO class is resolved for every type, before the exclusion list is checked.
		Class<?> klass = DTOClassCalculator.getDTOClassFor(docType);
		// Purchase returns are rejected first. Their DTO classes may also be purchase documents,
		// and checking them later would let the class test return true for them.
		if (isAnyEqualToFirst(docType, "PurchaseReturn", "SIPurchaseReturn",
				"PurchaseReturnReq")) {
			return false;
		} else if (DTOPurchaseDocument.class.isAssignableFrom(klass)) {
			return true;
		} else if (areEqual(docType, "SalesReturn")) {
			return true;
		} else if (areEqual(docType, "SISalesReturn")) {
			return true;
		} else if (areEqual(docType, "OpeningStockDocument")) {
			return true;
		} else if (areEqual(docType, "RawMaterialReturn")) {
			return true;
		} else if (areEqual(docType, "SrvcRawMaterialReturn")) {
			return true;
		} else if (areEqual(docType, "HMSPharmacyReturn")) {
			return true;
		} else if (areEqual(docType, "HMSSupplyReturn")) {
			return true;
		} else if (areEqual(docType, "HMSBloodBankReturn")) {
			return true;
		} else if (areEqual(docType, "ContractorMaterialReturn")) {
			return true;
		} else if (areEqual(docType, "ContractingMaterialReturn")) {
			return true;
		} else if (areEqual(docType, "NamaPOSStockReceipt")) {
			return true;
		} else if (areEqual(docType, "NamaPOSSalesReturn")) {
			return true;
		} else {
			// Every other type, including those not listed, generates an issue.
			return false;
		}
	}

	// Goes through filterBook, which sets systemBookOrTerm true for StockReceipt, so only active
	// system stock receipt books match.
	@SearcherContext(fieldId = "termConfig.receiptGenerationBook")
	public DTOCriteria filterSRReceiptGeneratedDocsBooks(ActionContext context) {
		return filterBook("StockReceipt");
	}

	// All three fields use the term criteria for StockReceipt, so the book field stockReceiptBook
	// also gets active system StockReceipt entries.
	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.receiptGenerationTerm"),
			@SearcherContext(fieldId = "termConfig.stockReceiptTerm"),
			@SearcherContext(fieldId = "termConfig.stockReceiptBook") })
	public DTOCriteria filterSRReceiptGeneratedDocsTerms(ActionContext context) {
		return filterTerm("StockReceipt");
	}

	// Builds documentType equal to the given type, AND an active group. The brackets keep the
	// inActive OR from absorbing the documentType condition.
	private DTOCriteria filterTerm(String termDocumentType) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("documentType").equal(termDocumentType)
				.and().openBraket().field("inActive").equal("false").or().field("inActive").isNull().closeBraket();
		// Reward and penalty terms get no systemBookOrTerm condition, so both system and user
		// terms match. Every other type requires systemBookOrTerm true and never false.
		if (areNotEqual(termDocumentType, "RewardAndPenaltieDocument")) {
			criteria = criteria.and().field("systemBookOrTerm").equal(true);
		}
		return criteria.build();
	}

	@SearcherContext(fieldId = "termConfig.issueTerm")
	public DTOCriteria filterIssueTerms(ActionContext context) {
		// Written inline rather than through filterTerm. It checks the flag as the string "true"
		// and places it before the active group. The conditions are all ANDed, so their order does
		// not change the match.
		DTOCriteria criteria1 = DTOCriteriaBuilder.create().field("documentType").equal("StockIssue")
				.and().field("systemBookOrTerm").equal(Boolean.toString(true)).and().openBraket().field("inActive")
				.equal("false").or().field("inActive").isNull().closeBraket().build();
		return criteria1;
	}

	@SearcherContext(fieldId = "termConfig.receiptTerm")
	public DTOCriteria filterReceiptTerms(ActionContext context) {
		// Same shape as filterIssueTerms, for StockReceipt terms.
		DTOCriteria criteria1 = DTOCriteriaBuilder.create().field("documentType").equal("StockReceipt")
				.and().field("systemBookOrTerm").equal(Boolean.toString(true)).and().openBraket().field("inActive")
				.equal("false").or().field("inActive").isNull().closeBraket().build();
		return criteria1;
	}

	@SearcherContext(fieldId = "termConfig.issueBook")
	public DTOCriteria filterIssueBooks(ActionContext context) {
		// Same criteria as the issue terms above, applied to the issue book field.
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("documentType").equal("StockIssue")
				.and().field("systemBookOrTerm").equal(Boolean.toString(true)).and().openBraket().field("inActive")
				.equal("false").or().field("inActive").isNull().closeBraket().build();

		return criteria;

	}

	@SearcherContext(fieldId = "termConfig.receiptBook")
	public DTOCriteria filterReceiptBooks(ActionContext context) {
		// Example: filterBook("StockReceipt") finds no match in its non-system list, so it sets
		// systemBookOrTerm true.
		return filterBook("StockReceipt");

	}

	// Bound only for the OrderFinished entity type. On the other entity types these fields get no
	// filter from this method.
	@SearcherContexts({
			@SearcherContext(entityTypes = "OrderFinished", fieldId = "termConfig.executionBook"),
			@SearcherContext(entityTypes = "OrderFinished", fieldId = "termConfig.executionTerm") })
	public DTOCriteria filterExecutionBooks(ActionContext context) {
		// Execution books and terms share one set of criteria: active system OrderExecution
		// entries.
		return DTOCriteriaBuilder.create().field("documentType").equal("OrderExecution").and()
				.field("systemBookOrTerm").equal(Boolean.toString(true)).and().openBraket().field("inActive")
				.equal("false").or().field("inActive").isNull().closeBraket().build();

	}

	// Bound only for OrderDelivery, where finishing books and terms come from active system
	// OrderFinished entries.
	@SearcherContexts({
			@SearcherContext(entityTypes = "OrderDelivery", fieldId = "termConfig.finishBook"),
			@SearcherContext(entityTypes = "OrderDelivery", fieldId = "termConfig.finishTerm") })
	public DTOCriteria filterFinishingBookAndTerm(ActionContext context) {
		return DTOCriteriaBuilder.create().field("documentType").equal("OrderFinished").and()
				.field("systemBookOrTerm").equal(Boolean.toString(true)).and().openBraket().field("inActive")
				.equal("false").or().field("inActive").isNull().closeBraket().build();

	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.salesInvoiceBook"),
			@SearcherContext(fieldId = "termConfig.salesInvoiceTerm") })
	public DTOCriteria filterSalesInvoiceBooksAndTerm(ActionContext context) {
		// Only the document type is checked, so inactive and non-system sales invoice books and
		// terms also match.
		return DTOCriteriaBuilder.create().field("documentType").equal("SalesInvoice").build();
	}

	// Lists the three finishing fields to prevalidate, so prevalidateFinishTermAndBook reruns on
	// each change of automaticFinished.
	@PostActor(value = "termConfig.automaticFinished", fieldsToPrevalidate = {
			"termConfig.finishBook",
			"termConfig.finishTerm",
			"termConfig.finishingWarehouse"
	})
	public ListOfGenericValues postAutomaticFinish(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The triggering field's value is cast to Boolean, so the field is expected to hold a
		// Boolean or null.
		Boolean automaticFinish = (Boolean) actionContext.fieldValue();
		// Turning automatic finish off clears the book, term and warehouse, so stale finishing
		// settings are not kept. Turning it on returns an empty list, which leaves them for the
		// user to fill.
		if (isFalse(automaticFinish)) {
			listOfGenericValues.addValue("termConfig.finishBook", null);
			listOfGenericValues.addValue("termConfig.finishTerm", null);
			listOfGenericValues.addValue("termConfig.finishingWarehouse", null);
		}
		return listOfGenericValues;
	}

	// All three fields share one rule, using the automaticFinished flag as context.
	@PreValidators({
			@PreValidator(value = "termConfig.finishBook", contextFields = "termConfig.automaticFinished"),
			@PreValidator(value = "termConfig.finishTerm", contextFields = "termConfig.automaticFinished"),
			@PreValidator(value = "termConfig.finishingWarehouse", contextFields = "termConfig.automaticFinished")
	})

	public WidgetState prevalidateFinishTermAndBook(ActionContext actionContext, Boolean automatic) {
		// Enables exactly the fields that postAutomaticFinish clears when the flag is off, so a
		// cleared field is never left editable.
		if (isTrue(automatic)) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}

	// The criteria list follows the type chosen in the same criteria definition line.
	@SearcherContext(fieldId = "termConfig.criteriaDefinitions.whenCondition", contextFields = "termConfig.criteriaDefinitions.createdType")
	public DTOCriteria filterCriterias(ActionContext actionContext, String forType) {
		DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
		// With no created type, the builder gets no condition, so every criteria record matches.
		// Example: forType "SalesInvoice" keeps only records whose forType is SalesInvoice.
		if (isNotEmptyOrNull(forType)) {
			builder.field("forType").equal(forType);
		}
		return builder.build();
	}

	@SearcherContext(fieldId = "termConfig.reserveOnlyWhenCriteriaIsMatched", contextFields = { "documentType" })
	public DTOCriteria filterReserveOnlyWhenCriteriaIsMatched(ActionContext actionContext, String documentType) {
		// Same rule as filterCriterias, except that the document's own type is the forType to
		// match.
		DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
		if (isNotEmptyOrNull(documentType)) {
			builder.field("forType").equal(documentType);
		}
		return builder.build();
	}

	// Returns no values. It only names relatedDocQtyPolicy, so prevalidateTrackQty reruns when
	// forceTrackQtyOfRelatedDocs changes.
	@PostActor(value = "termConfig.forceTrackQtyOfRelatedDocs", fieldsToPrevalidate = {
			"termConfig.relatedDocQtyPolicy"
	})
	public ListOfGenericValues postForceQty(ActionContext context) {
		return new ListOfGenericValues();
	}

	@PreValidator(value = "termConfig.relatedDocQtyPolicy", contextFields = "termConfig.forceTrackQtyOfRelatedDocs")
	public WidgetState prevalidateTrackQty(ActionContext actionContext, Boolean forceTrack) {
		// The related quantity policy is editable only while forced tracking is on.
		if (isTrue(forceTrack)) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}

	// This and the generation filters after it check only documentType and active status. With no
	// systemBookOrTerm condition, both system and user books and terms match.
	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.stckReceiptConfigurations.generationBook"),
			@SearcherContext(fieldId = "termConfig.stckReceiptConfigurations.generationTerm")
	})
	public DTOCriteria filterProductionStockReceiptBookAndTerm(ActionContext context) {
		return DTOCriteriaBuilder.create().field("documentType").equal("StockReceipt").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.matIssueConfigurations.generationBook"),
			@SearcherContext(fieldId = "termConfig.matIssueConfigurations.generationTerm")
	})
	public DTOCriteria filterProdDelMatIssueBookAndTerm(ActionContext context) {
		// The production delivery material issue configuration also picks from RawMaterialIssue
		// entries.
		return DTOCriteriaBuilder.create().field("documentType").equal("RawMaterialIssue").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.resVoucherConfig.generationBook"),
			@SearcherContext(fieldId = "termConfig.resVoucherConfig.generationTerm")
	})
	public DTOCriteria filterResourceVoucherBookAndTerm(ActionContext context) {
		// Resource voucher book and term share these criteria.
		return DTOCriteriaBuilder.create().field("documentType").equal("ResourceVoucher").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.moldVoucherConfig.generationBook"),
			@SearcherContext(fieldId = "termConfig.moldVoucherConfig.generationTerm")
	})
	public DTOCriteria filterMFGMoldVoucherBookAndTerm(ActionContext context) {
		// Mold voucher book and term match active MFGMoldVoucher entries.
		return DTOCriteriaBuilder.create().field("documentType").equal("MFGMoldVoucher").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.matIssueConfig.generationBook"),
			@SearcherContext(fieldId = "termConfig.matIssueConfig.generationTerm")
	})
	public DTOCriteria filterMaterialIssueBookAndTerm(ActionContext context) {
		// Same criteria as filterProdDelMatIssueBookAndTerm, bound to a different configuration
		// group.
		return DTOCriteriaBuilder.create().field("documentType").equal("RawMaterialIssue").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.prodDeliveryConfig.generationBook"),
			@SearcherContext(fieldId = "termConfig.prodDeliveryConfig.generationTerm")
	})
	public DTOCriteria filterProductDeliveryBookAndTerm(ActionContext context) {
		// Product delivery generation entries, active only.
		return DTOCriteriaBuilder.create().field("documentType").equal("ProductDelivery").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.stckIssueConfigurations.generationBook"),
			@SearcherContext(fieldId = "termConfig.stckIssueConfigurations.generationTerm")
	})
	public DTOCriteria filterProdReturnStckIssueBookAndTerm(ActionContext context) {
		// The production return issue configuration picks any active StockIssue book or term,
		// system or not.
		return DTOCriteriaBuilder.create().field("documentType").equal("StockIssue").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContext(fieldId = "termConfig.prodOrderReqBook")
	public DTOCriteria filterProdOrderReqBook(ActionContext context) {
		// Only a book field is bound here, with no term counterpart.
		return DTOCriteriaBuilder.create().field("documentType").equal("ProductionOrderRequest").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.prodOrderBook"),
			@SearcherContext(fieldId = "termConfig.prodOrderTerm")
	})
	public DTOCriteria filterProdOrderBook(ActionContext context) {
		// Production order book and term share these active-only criteria.
		return DTOCriteriaBuilder.create().field("documentType").equal("ProductionOrder").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.itemReqBook"), @SearcherContext(fieldId = "termConfig.itemReqTerm")
	})
	public DTOCriteria filterItemReqBookBook(ActionContext context) {
		// Item request book and term, active only.
		return DTOCriteriaBuilder.create().field("documentType").equal("ItemRequest").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.mrpPurchOrderBook"),
			@SearcherContext(fieldId = "termConfig.mrpPurchOrderTerm")
	})
	public DTOCriteria filterMRPPurchOrderBook(ActionContext context) {
		// The MRP purchase order fields pick from MRPDocument entries, not from purchase orders.
		return DTOCriteriaBuilder.create().field("documentType").equal("MRPDocument").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.purchOrderBook"), @SearcherContext(fieldId = "termConfig.purchOrderTerm")
	})
	public DTOCriteria filterPurchOrderBook(ActionContext context) {
		// Purchase order book and term, system or not, active only.
		return DTOCriteriaBuilder.create().field("documentType").equal("PurchaseOrder").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContext(fieldId = "termConfig.sampleConfig.generationBook")
	public DTOCriteria filterSample(ActionContext context) {
		// Sample generation book from active ProductionSampleDoc entries.
		return DTOCriteriaBuilder.create().field("documentType").equal("ProductionSampleDoc").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContext(fieldId = "termConfig.generatedDelegationBook")
	public DTOCriteria filterVacationDocTermBook(ActionContext context) {
		// Delegation books, active only, for the generated delegation book field.
		return DTOCriteriaBuilder.create().field("documentType").equal("Delegation").and()
				.openBraket()
				.field("inActive").equal("false")
				.or()
				.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	@SearcherContexts({ @SearcherContext(fieldId = "termConfig.materialsIssueBook", contextFields = {
			"documentType" }), @SearcherContext(fieldId = "termConfig.indirectIssueBook", contextFields = {
					"documentType" }) })
	public DTOCriteria filterProcessingDocIssueBook(ActionContext context, String docType) {
		// The result does not depend on docType: it is always active system StockIssue books, by
		// filterBook's default flag.
		return filterBook("StockIssue");
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.materialsIssueTerm", contextFields = "documentType"),
			@SearcherContext(fieldId = "termConfig.indirectIssueTerm", contextFields = "documentType") })

	public DTOCriteria filterProcessingDocIssueTerm(ActionContext context, String docType) {
		// Issue terms come through filterTerm, so they are active StockIssue terms with
		// systemBookOrTerm true.
		return filterTerm("StockIssue");
	}

	// Derives the systemBookOrTerm flag from the type. It is false for reward and penalty
	// documents and the three purchase types, and true for all others. Example: "StockIssue" gives
	// true and "PurchaseQuotation" gives false.
	private DTOCriteria filterBook(String bookDocumentType) {
		boolean systemBookOrTerm = NOTisAnyEqualToFirst(bookDocumentType, "RewardAndPenaltieDocument",
				"PurchaseOrder", "PurchaseQuotation", "PurchaseQuotationRequest");
		return filterBook(bookDocumentType, systemBookOrTerm);
	}

	// Every book match requires an exact documentType, the given flag, and active status, which is
	// inActive false or null.
	private DTOCriteria filterBook(String bookDocumentType, boolean systemBookOrTerm) {

		DTOExpressionBuilder expression = DTOCriteriaBuilder.create().field("documentType")
				.equal(bookDocumentType);
		// The flag is passed as a Boolean here, whereas some inline filters compare against its
		// string form.
		expression = expression.and().field("systemBookOrTerm").equal(systemBookOrTerm);

		return expression.and().openBraket().field("inActive").equal("false").or().field("inActive").isNull()
				.closeBraket().build();

	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.warrantyContractTerm"),
			@SearcherContext(fieldId = "termConfig.warrantyContractBook")
	})
	public DTOCriteria filterWarrantyContractDocsBookOrTerm(ActionContext actionContext) {
		// Unlike filterBook, this and the similar filters below set systemBookOrTerm false and add
		// no active-status condition, so inactive books and terms also match.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("MnContract").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.duesLiquidationDocBook"),
			@SearcherContext(fieldId = "termConfig.duesLiquidationDocTerm")
	})
	public DTOCriteria filterDuesLiquidationDocsBookOrTerm(ActionContext actionContext) {
		// Dues liquidation book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("DuesLiquidationDoc").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.accommodationBook"),
			@SearcherContext(fieldId = "termConfig.accommodationTerm")
	})
	public DTOCriteria filterAccommodationBookOrTerm(ActionContext actionContext) {
		// Accommodation book and term from non-system HMSAccommodation entries.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("HMSAccommodation").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.accommodationInvoiceBook"),
			@SearcherContext(fieldId = "termConfig.accommodationInvoiceTerm")
	})
	public DTOCriteria filterAccommodationInvoiceBookOrTerm(ActionContext actionContext) {
		// Accommodation invoice book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("HMSAccommodationInvoice").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.supervisionInvoiceBook"),
			@SearcherContext(fieldId = "termConfig.supervisionInvoiceTerm")
	})

	public DTOCriteria filterSupervisionBookOrTerm(ActionContext actionContext) {
		// Supervision invoice book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("HMSSupervisionInvoice").build();
	}

	// One provider serves three date source fields, and each is filled from the document type's
	// own fields.
	@SuggestionProvider(fieldId = {
			"termInfo.debtAgesValueDateSrc",
			"termConfig.config.calcLedgerDateFrom",
			"termInfo.ledgerTransValueDateSrc",
	}, contextFields = "documentType")
	public SuggestionList suggestDebitAgesValueDateSrcs(ActionContext actionContext, String documentType) {
		// Only fields of type Date or DateAndTime on the entity named by documentType are offered.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(documentType, null, actionContext,
				FieldType.Date, FieldType.DateAndTime);
	}

	@SearcherContexts({ @SearcherContext(fieldId = "termConfig.assemblyDocumentBook"),
			@SearcherContext(fieldId = "termConfig.assemblyDocumentTerm") })
	public DTOCriteria filterAssemblyDocumentBookOrTerm(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("AssemblyDocument").build();
	}

	@SearcherContext(fieldId = "termConfig.issueForHMSInvoiceBook", contextFields = "termConfig.issueDocType")
	public DTOCriteria filterIssueBooksForSurgery(ActionContext context, String issueDocType) {
		// The constant comes first in equals, so a null issueDocType simply selects the StockIssue
		// branch. Both branches get systemBookOrTerm true from filterBook.
		if ("StockIssueReq".equals(issueDocType)) {
			return filterBook("StockIssueReq");
		} else {
			return filterBook("StockIssue");
		}
	}

	@SearcherContext(fieldId = "termConfig.issueForHMSInvoiceTerm", contextFields = "termConfig.issueDocType")
	public DTOCriteria filterIssueTermsForSurgery(ActionContext context, String issueDocType) {
		// The term field also uses filterBook, so terms are filtered with the same criteria as the
		// book above.
		if ("StockIssueReq".equals(issueDocType)) {
			return filterBook("StockIssueReq");
		} else {
			return filterBook("StockIssue");
		}
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.aggrFADepreciationBook"),
			@SearcherContext(fieldId = "termConfig.aggrFADepreciationTerm")
	})
	public DTOCriteria filterFADepreciationBookOrTerm(ActionContext actionContext) {
		// Depreciation book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("FADepreciation").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.employeeProvisionBook"),
			@SearcherContext(fieldId = "termConfig.employeeProvisionTerm")
	})
	public DTOCriteria filterEmpProvisionRecalcBookOrTerm(ActionContext actionContext) {
		// Employee provision book and term from EmployeeProvisionsRecalc, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("EmployeeProvisionsRecalc").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.faDisposalBook"),
			@SearcherContext(fieldId = "termConfig.faDisposalTerm")
	})
	public DTOCriteria filterAggrFADisposalGenBookAndTerm(ActionContext context) {
		// Disposal book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("FADisposalDocument").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.faTransferBook", contextFields = { "documentType" }),
			@SearcherContext(fieldId = "termConfig.faTransferTerm", contextFields = { "documentType" })
	})
	public DTOCriteria filterAggrFATransferGenBookAndTerm(ActionContext context, String documentType) {
		// Any type other than the aggregate transfer request, including null, picks transfer
		// documents. Only AggFATransferRequest picks transfer requests.
		if (areNotEqual(documentType, "AggFATransferRequest")) {
			return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
					.field("documentType").equal("FATransferDocument").build();
		} else {
			return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
					.field("documentType").equal("FATransferRequest").build();
		}
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.aggrRECollectDocBook"),
			@SearcherContext(fieldId = "termConfig.aggrRECollectDocTerm")
	})
	public DTOCriteria filterAggrCollectDocBookAndTerm(ActionContext context) {
		// Collection book and term from RECollectDoc, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("RECollectDoc").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.stockIssueBook", contextFields = "documentType"),
			@SearcherContext(fieldId = "termConfig.stockIssueTerm", contextFields = "documentType")
	})
	public DTOCriteria filterStockIssueBookAndTerm(ActionContext context, String documentType) {
		// For MnInvoice only system stock issue books and terms match. Every other type gets
		// non-system ones.
		if (areEqual(documentType, "MnInvoice")) {
			return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(true).and()
					.field("documentType").equal("StockIssue").build();
		} else {
			return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
					.field("documentType").equal("StockIssue").build();
		}
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.contractorContractFineBook"),
			@SearcherContext(fieldId = "termConfig.contractorContractFineTerm")
	})
	public DTOCriteria filterContractorContractFineBookAndTerm(ActionContext context) {
		// Matches on inActive false alone, with no null alternative and no systemBookOrTerm
		// condition.
		return DTOCriteriaBuilder.create().field("inActive").equal(false).and()
				.field("documentType").equal("ContractorContractFine").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.faPropertiesBook"),
			@SearcherContext(fieldId = "termConfig.faPropertiesTerm")
	})
	public DTOCriteria filterAggrFAPropertiesGenBookAndTerm(ActionContext context) {
		// Properties book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("FAPropertiesDocument").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.faPurchaseBook"),
			@SearcherContext(fieldId = "termConfig.faPurchaseTerm")
	})
	public DTOCriteria filterFAPurchaseDocBookAndTerm(ActionContext context) {
		// Fixed asset purchase book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("FAPurchaseDocument").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.issueRequestBook"),
			@SearcherContext(fieldId = "termConfig.issueRequestTerm")
	})
	public DTOCriteria filterStockIssueRequestBookAndTerm(ActionContext context) {
		// The issue request fields pick from RawMaterialIssueReq, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("RawMaterialIssueReq").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.empProvisionRecalcBook"),
			@SearcherContext(fieldId = "termConfig.empProvisionRecalcTerm")
	})
	public DTOCriteria filterEmployeeRecalcProvisionDoc(ActionContext context) {
		// Same criteria as filterEmpProvisionRecalcBookOrTerm, bound to a different pair of
		// fields.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("EmployeeProvisionsRecalc").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.salesReturnBook"),
			@SearcherContext(fieldId = "termConfig.salesReturnTerm")
	})
	public DTOCriteria filterSalesReturnBookAndTerm(ActionContext context) {
		// Only the document type is checked, so inactive and system entries also match.
		return DTOCriteriaBuilder.create().field("documentType").equal("SalesReturn").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.callDocBook"),
			@SearcherContext(fieldId = "termConfig.callDocTerm")
	})
	public DTOCriteria filterCRMCallBookAndTerm(ActionContext context) {
		// CRM call book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("CRMCall").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.visitDocBook"),
			@SearcherContext(fieldId = "termConfig.visitDocTerm")
	})
	public DTOCriteria filterCRMVisitBookAndTerm(ActionContext context) {
		// CRM visit book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("CRMVisit").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.generatedHRLoanDocBook"),
			@SearcherContext(fieldId = "termConfig.generatedHRLoanDocTerm")
	})
	public DTOCriteria filterHRLoanDocBookAndTerm(ActionContext context) {
		// HR loan book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("HRLoanDocument").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.generatedRERentLedgerBook"),
			@SearcherContext(fieldId = "termConfig.generatedRERentLedgerTerm")
	})
	public DTOCriteria filterRERentLedgerBookAndTerm(ActionContext context) {
		// Rent ledger entries are filtered by document type alone.
		return DTOCriteriaBuilder.create().field("documentType").equal("RERentInstallmentLedger")
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.loanInstallRescheduleBook"),
			@SearcherContext(fieldId = "termConfig.loanInstallRescheduleTerm")
	})
	public DTOCriteria filterLoanInstallRescheduleBookAndTerm(ActionContext context) {
		// Loan installment reschedule book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("HRLoanInstallReschedule").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.qualityControlDocBook", contextFields = { "termConfig.generatedQualityControlType" }),
			@SearcherContext(fieldId = "termConfig.qualityControlDocTerm", contextFields = { "termConfig.generatedQualityControlType" })
	})
	public DTOCriteria filterQualityControlDocBookAndTerm(ActionContext context, String qualityControl) {
		// A chosen quality control type narrows the lookup to that exact type, with the non-system
		// flag applied as well.
		if (isNotEmptyOrNull(qualityControl)) {
			return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
					.field("documentType").equal(qualityControl).build();
		} else {
			// Without a chosen type, either quality control type matches. The OR is bracketed so
			// that the non-system flag applies to both types.
			return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
					.openBraket().field("documentType").equal("QualityControlDoc").or()
					.field("documentType").equal("QualityControlReq").closeBraket().build();
		}
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.purchaseOrderBook"),
			@SearcherContext(fieldId = "termConfig.purchaseOrderTerm")
	})
	public DTOCriteria filterPurchaseOrderBookAndTerm(ActionContext context) {
		// Non-system purchase order entries, with no active-status condition. This differs from
		// filterPurchOrderBook above.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("PurchaseOrder").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.customersReqsShortageBook"),
			@SearcherContext(fieldId = "termConfig.customersReqsShortageTerm")
	})
	public DTOCriteria filterCustomersReqsShortageDocBookAndTerm(ActionContext context) {
		// Shortage document book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("CustomersReqsShortageDoc").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.generatedDocAssembBook"),
			@SearcherContext(fieldId = "termConfig.generatedDocAssembTerm")
	})
	public DTOCriteria filterAssemDocBookAndTerm(ActionContext context) {
		// Same criteria as filterAssemblyDocumentBookOrTerm, bound to the generated assembly
		// fields.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("AssemblyDocument").build();
	}

	@SearcherContext(fieldId = "termConfig.generatedFiringBook", contextFields = { "documentType" })

	public DTOCriteria filterFiringDocBookAndTerm(ActionContext context, String documentType) {
		// Only the aggregate firing document picks firing documents. Every other type, including
		// null, picks firing requests.
		if (areEqual(documentType, "AggFiringDocument")) {
			return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
					.field("documentType").equal("FiringDocument").build();
		} else {
			return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
					.field("documentType").equal("FiringRequest").build();
		}

	}

	@SuggestionProvider(fieldId = "termConfig.callPostActionOfFieldAfterSpreadingRevisionsOrSizes", contextFields = {
			"documentType" })
	public SuggestionList suggestionProvider(ActionContext context, String documentType) {
		// No field type is given, so every field id of the document type's entity is offered.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(documentType, null, context);
	}

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "termConfig.effectsUnitCostConfigLines.fieldID", contextFields = {
					"documentType" }),
			@SuggestionProvider(fieldId = "termConfig.effectsUnitCostConfigLines.percentBasis", contextFields = {
					"documentType" })
	})
	public SuggestionList suggestionFieldID(ActionContext context, String documentType) {
		// The list comes from the TermAnalysisCard entity's decimal fields under "items.", not
		// from the document type.
		return EntityFieldIdsSuggestionUtil
				.suggestListOfFieldsId(FieldSuggestionParamaters.create()
						.entityType("TermAnalysisCard")
						.context(context)
						.fieldTypes(FieldType.Decimal)
						.idMustStartWith("items."))
				.addItems(areEqual(context.getFieldId(), "termConfig.effectsUnitCostConfigLines.percentBasis")
						? singletonList("currentTotal")
						: emptyList());
	}

	@SuggestionProvider(fieldId = "termConfig.updateAllowedFields.fieldID", contextFields = {
			"documentType" })
	public SuggestionList suggestionFieldIdProvider(ActionContext context, String documentType) {
		// Offers every field id of the document type's entity, the same way as suggestionProvider.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(documentType, null, context);
	}

	@SearcherContext(fieldId = "termConfig.userCodingGroup")
	public DTOCriteria filterUserCodingGroup(ActionContext context) {
		// Coding groups are matched by forType. User coding groups use "User".
		return DTOCriteriaBuilder.create().field("forType").equal("User").build();
	}

	@SearcherContext(fieldId = "termConfig.treasuryBillGroup")
	public DTOCriteria filterTreasuryBillCodingGroup(ActionContext context) {
		// Treasury bill coding groups, matched by forType only.
		return DTOCriteriaBuilder.create().field("forType").equal("TreasuryBill").build();
	}

	@SearcherContext(fieldId = "termConfig.proceduresGroup")
	public DTOCriteria filterProceduresGroup(ActionContext context) {
		// Procedure groups must also be leaves, so parent groups cannot be picked.
		return DTOCriteriaBuilder.create().field("forType").equal("CPAProcedure").and().field("isLeaf").equal(true)
				.build();

	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.stockTransferBook"),
			@SearcherContext(fieldId = "termConfig.stockTransferTerm")
	})
	public DTOCriteria filterStockTransferDocBookAndTerm(ActionContext context) {
		// Stock transfer book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("StockTransfer").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.residenceReqBook"),
			@SearcherContext(fieldId = "termConfig.residenceReqTerm")
	})
	public DTOCriteria filterResidenceReqBookAndTerm(ActionContext context) {
		// Residence renewal request book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("ResidenceRenewReq").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.mnExecutionBook"),
			@SearcherContext(fieldId = "termConfig.mnExecutionTerm")
	})
	public DTOCriteria filterMnExecutionDocBookAndTerm(ActionContext context) {
		// Maintenance execution book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("MnOrderExecution").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.mnSrvExecutionBook"),
			@SearcherContext(fieldId = "termConfig.mnSrvExecutionTerm")
	})
	public DTOCriteria filterMnSrvExecutionDocBookAndTerm(ActionContext context) {
		// Service maintenance execution book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("MnSrvOrderExecution").build();
	}

	@SearcherContext(fieldId = "termConfig.genDocMoveBook")
	public DTOCriteria filterDocMoveBook(ActionContext context) {
		// Document movement book, non-system only, with no term counterpart.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("DMSDocMovement").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.mnWorkPlanBook"),
			@SearcherContext(fieldId = "termConfig.mnWorkPlanTerm")
	})
	public DTOCriteria filterMnWorkPlanDocBookAndTerm(ActionContext context) {
		// Work plan book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("MnWorkPlan").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.mnSrvWorkPlanBook"),
			@SearcherContext(fieldId = "termConfig.mnSrvWorkPlanTerm")
	})
	public DTOCriteria filterMnSrvWorkPlanDocBookAndTerm(ActionContext context) {
		// Service work plan book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("MnSrvWorkPlan").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.mnOrderBook"),
			@SearcherContext(fieldId = "termConfig.mnOrderTerm")
	})
	public DTOCriteria filterMnOrderBookAndTerm(ActionContext context) {
		// Maintenance order book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("MnOrder").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.mnSrvOrderBook"),
			@SearcherContext(fieldId = "termConfig.mnSrvOrderTerm")
	})
	public DTOCriteria filterMnSrvOrderBookAndTerm(ActionContext context) {
		// Service maintenance order book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("MnSrvOrder").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.additionDeductionDocBook"),
			@SearcherContext(fieldId = "termConfig.additionDeductionDocTerm")
	})
	public DTOCriteria filterAdditionDeductionsTermAndBook(ActionContext context) {
		// Addition and deduction book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("FAAdditionDeduction").build();
	}

	@SearcherContext(fieldId = "termConfig.discountCouponGroup")
	public DTOCriteria filterDiscountCouponGroup(ActionContext context) {
		// Discount coupon groups must also be leaves, like procedure groups.
		return DTOCriteriaBuilder.create().field("forType").equal("DiscountCoupon").and().field("isLeaf").equal(true)
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.compensationBook"),
			@SearcherContext(fieldId = "termConfig.compensationTerm")
	})
	public DTOCriteria filterCompensationBookAndTerm(ActionContext context) {
		// Vacation compensation book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("VacationCompensation").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.hoExitReEntryVisaBook"),
			@SearcherContext(fieldId = "termConfig.hoExitReEntryVisaTerm")
	})
	public DTOCriteria filterHOExitReEntryVisaReqBookAndTerm(ActionContext context) {
		// Exit and re-entry visa request book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("HOExitReEntryVisaReq").build();
	}

	@SuggestionProvider(fieldId = "termConfig.subItemStatusValueDateFieldId")
	public SuggestionList suggestSubItemStatusValueDateFields(ActionContext context) {
		// Always lists the date fields of SISalesInvoice, whatever the term's own document type.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId("SISalesInvoice", null, context, FieldType.Date);
	}

	@SuggestionProvider(fieldId = "termConfig.itemStatusLineField")
	public SuggestionList suggestItemStatusLineField(ActionContext context) {
		// Text fields under "details." are gathered from both receipt entity types, so a line
		// field from either can be chosen.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(FieldSuggestionParamaters.create()
				.context(context)
				.entityTypes("StockReceipt", "ReceiptStockTransfer")
				.idMustStartWith("details.")
				.fieldTypes(FieldType.Text));
	}

	@SearcherContexts({ @SearcherContext(fieldId = "termConfig.generatedTreasuryBillProofDocBook"),
			@SearcherContext(fieldId = "termConfig.generatedTreasuryBillProofDocTerm") })
	public DTOCriteria filterTreasuryBillROIProofDocBookAndTerm(ActionContext context) {
		// The type is matched by its exact string, so the criteria must use that string as it
		// stands.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("TrasureyBillROIProofDoc").build();
	}

	@SearcherContext(fieldId = "termConfig.investmentDocGroup")
	public DTOCriteria filterInvestmentDocMasterGroup(ActionContext context) {
		// Investment document groups, matched by forType only.
		return DTOCriteriaBuilder.create().field("forType").equal("InvestmentDoc").build();
	}

	@SearcherContext(fieldId = "termConfig.investmentDocROIProofBook")
	public DTOCriteria filterInvestmentDocROIProofBook(ActionContext context) {
		// Both ROI proof lookups use the document type alone, so book and term get identical
		// criteria.
		return DTOCriteriaBuilder.create().field("documentType").equal("InvestmentDocROIProof")
				.build();

	}

	@SearcherContext(fieldId = "termConfig.investmentDocROIProofTerm")
	public DTOCriteria filterInvestmentDocROIProofTerm(ActionContext context) {
		// Same criteria as the book filter above.
		return DTOCriteriaBuilder.create().field("documentType").equal("InvestmentDocROIProof")
				.build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.prodOrderClosingBook"),
			@SearcherContext(fieldId = "termConfig.prodOrderClosingTerm")
	})
	public DTOCriteria filterOrderCloseBookAndTerm(ActionContext context) {
		// Order closing book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("OrderCloseVoucher").build();

	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.autoGeneratedDocBook", contextFields = "documentType"),
			@SearcherContext(fieldId = "termConfig.autoGeneratedDocTerm", contextFields = "documentType")
	})
	public DTOCriteria filterAutoSaveGeneratedBookAndTerm(ActionContext context, String type) {
		// Any type other than ConsolidatedRVRequest, including null, generates into PVRequest.
		// Only the consolidated receipt request uses RVRequest.
		if (areNotEqual(type, "ConsolidatedRVRequest")) {
			return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
					.field("documentType").equal("PVRequest").build();
		} else {
			return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
					.field("documentType").equal("RVRequest").build();
		}
	}

	@SuggestionProvider(fieldId = "termConfig.autoGeneratedDocReferenceField", contextFields = { "documentType" })
	public SuggestionList suggestAutoSaveReferenceGenerateFields(ActionContext context, String forType) {
		// Only generic reference fields of the document type's entity are offered.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context,
				FieldType.Genericreference);
	}

	@SuggestionProvider(fieldId = "termConfig.asyncWithActionFieldId", contextFields = { "documentType" })
	public SuggestionList suggestAsyncWithActionFieldId(ActionContext context, String forType) {
		// Starts from decimal fields of the document type under "details." and then applies the
		// extra filter below.
		return EntityFieldIdsSuggestionUtil
				.suggestListOfFieldsId(new FieldSuggestionParamaters(forType, null, context, null, "details.",
						FieldType.Decimal).extraFilter(id -> {
							// Keeps the prime quantity value (ignoring case) and any discount
							// percentage. Example: "details.price.discount1.percentage" passes,
							// while "details.price.value" is dropped.
							return id.equalsIgnoreCase("details.quantity.quantity.primeQty.value")
									|| (id.contains(".discount") && id.endsWith(".percentage"));
						}));
	}

	@SuggestionProvider(fieldId = "termConfig.copyQuantityToFieldWithFromDoc", contextFields = { "documentType" })
	public SuggestionList suggestQuantityDestinationFields(ActionContext context, String forType) {
		// Decimal line fields under "details." of the document type are offered as destinations
		// for the copied quantity.
		SuggestionList decimalFields = EntityFieldIdsSuggestionUtil
				.suggestListOfFieldsId(new FieldSuggestionParamaters(forType, null, context, new ArrayList<>(),
						"details.", FieldType.Decimal));
		return decimalFields;
	}

	@SuggestionProvider(fieldId = "termConfig.doNotCopyFieldsWithFromDoc.fieldID", contextFields = { "documentType" })
	public SuggestionList suggestFields(ActionContext context, String forType) {
		// Only these generic header and line fields may be offered.
		List<String> limitOnlyTo = Arrays.asList(
				"ref1", "ref2", "ref3", "ref4", "ref5", "ref6", "ref7", "ref8", "ref9", "ref10",
				"text1", "text2", "text3", "text4", "text5",
				"date1", "date2", "date3", "date4", "date5",
				"n1", "n1", "n2", "n3", "n4", "n5",
				"description1", "description2", "description3", "description4", "description5", "description6",
				"description7", "description8", "description9", "description10", "description11", "description12",
				"description13", "description14", "description15",
				"details.text1", "details.text2", "details.text3",
				"details.date1",
				"details.n1", "details.n2", "details.n3",
				"details.ref1", "details.ref2", "details.ref3", "details.ref4");
		// Candidates must be in limitOnlyTo and of one of the four listed types, so a listed name
		// with any other type is left out.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context, limitOnlyTo,
				FieldType.Genericreference, FieldType.Text, FieldType.Date, FieldType.Decimal);
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.generatedHOSponsorshipTransferDocBook"),
			@SearcherContext(fieldId = "termConfig.generatedHOSponsorshipTransferDocTerm")
	})
	public DTOCriteria filterHOSponsorshipTransferDocBookAndTerm(ActionContext context) {
		// Sponsorship transfer book and term, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("HOSponsorshipTransferDoc").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.receiptVoucherTerm"),
			@SearcherContext(fieldId = "termConfig.receiptVoucherBook")
	})
	public DTOCriteria filterTermAndBook(ActionContext actionContext) {
		// Receipt voucher term and book, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("ReceiptVoucher").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.generatedLedgerTerm"),
			@SearcherContext(fieldId = "termConfig.generatedLedgerBook")
	})
	public DTOCriteria filterTermLedgerAndBook(ActionContext actionContext) {
		// Prepaid expense ledger term and book, non-system only.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("PrepaidExpenseLedger").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.generatedPaymentTerm"),
			@SearcherContext(fieldId = "termConfig.generatedPaymentBook")
	})
	public DTOCriteria filterPrepaidExpensePaymentTermAndBook(ActionContext actionContext) {
		// Prepaid expense payment term and book, non-system only, with no active-status condition.
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and()
				.field("documentType").equal("PrepaidExpensePayment").build();
	}
}
