/*
 * Recalculates the pricing values of one contract or offer term line whenever a pricing-relevant
 * field on that line changes, and returns them as field-path/value pairs in a ListOfGenericValues.
 * The single action method converts the flat line into a DTOAbsContrTermLine and settles which
 * employee to price for. It then derives the quantity, looks up price-list prices, posts
 * quantity-driven cost and price totals, and computes the before-discount, before-tax and total
 * price. For leaf terms it adds tax percentages taken from the standard term's tax plan or from
 * the term itself. findTaxPlan is its only helper and resolves the tax plan for the current
 * document context.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracting.utilities.TermsUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;
import com.alrito.modules.contracting.enums.ContractingTermType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The class-level annotation lists seven entity types; the method-level actors below add two
 * budget types of their own and, for the classifier and discounted-quantity triggers, name no
 * entity types at all.
 */
@ActionsClass(entityTypes = { "ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract", "ContractorContractOffer",
		"ContractingAssay", "ContractingOffer" })
public class ContractingPricesPostActions {

	// Each PostActor binds one trigger field to this method. Contract and budget entities react to
	// termCategory, standardTerm and quantity, and four contract types also react to height,
	// width, length and count. The sheet entities react to the same seven fields, and the five
	// price classifiers plus discountedQty form a common group with no entity filter. The
	// contextFields order lines up one-for-one with the parameters after context, followed by the
	// two sums, costSum and priceSum. In the sheet and common groups, the second context entry is
	// valueDate where the contract group has startIn, so that slot holds the value date there.
	// Only the contract standardTerm actor also prevalidates the tax percentages and tax values.
	@PostActors(value = {
			// Contracts and budgets
			@PostActor(value = "terms.termCategory", entityTypes = { "ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractorContractOffer", "ContractingEstimatedBudget", "ContractingExecutiveBudget" }, fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost",
							"terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent",
							"terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "startIn",
									"____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer",
									"terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice",
									"terms.standardTerm", "fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count",
									"terms.discountValue", "terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent",
									"terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4",
									"terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.standardTerm", entityTypes = { "ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractorContractOffer", "ContractingEstimatedBudget", "ContractingExecutiveBudget" }, fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost",
							"terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent",
							"terms.discountValue", "terms.tax1Percent", "terms.tax1Value", "terms.tax2Percent", "terms.tax2Value" }, sums = { "terms.totalCost",
									"terms.priceBeforeDiscount" }, contextFields = { "salesMan", "startIn", "____ALL_LINE___terms", "docCategory", "legalEntity",
											"sector", "analysisSet", "branch", "department", "customer", "terms.quantity", "terms.totalCost",
											"subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.standardTerm",
											"fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count",
											"terms.discountValue", "terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent",
											"terms.tax1Percent", "terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2",
											"terms.priceClassifier3", "terms.priceClassifier4", "terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.quantity", entityTypes = { "ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract",
					"ContractorContractOffer", "ContractingEstimatedBudget", "ContractingExecutiveBudget" }, fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost",
							"terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent",
							"terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "startIn",
									"____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer",
									"terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice",
									"terms.standardTerm", "fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count",
									"terms.discountValue", "terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent",
									"terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4",
									"terms.priceClassifier5", "terms.discountedQty" }),

			@PostActor(value = "terms.height", entityTypes = { "ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract" }, fieldsToPrevalidate = {
					"terms.totalCost", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount",
					"terms.discountPercent", "terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "startIn",
							"____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer", "terms.quantity",
							"terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.standardTerm",
							"fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count", "terms.discountValue",
							"terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent", "terms.tax2Percent", "terms.priceClassifier1",
							"terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4", "terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.width", entityTypes = { "ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract" }, fieldsToPrevalidate = {
					"terms.totalCost", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount",
					"terms.discountPercent", "terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "startIn",
							"____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer", "terms.quantity",
							"terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.standardTerm",
							"fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count", "terms.discountValue",
							"terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent", "terms.tax2Percent", "terms.priceClassifier1",
							"terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4", "terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.length", entityTypes = { "ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract" }, fieldsToPrevalidate = {
					"terms.totalCost", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount",
					"terms.discountPercent", "terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "startIn",
							"____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer", "terms.quantity",
							"terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.standardTerm",
							"fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count", "terms.discountValue",
							"terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent", "terms.tax2Percent", "terms.priceClassifier1",
							"terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4", "terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.count", entityTypes = { "ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate", "ContractorContract" }, fieldsToPrevalidate = {
					"terms.totalCost", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount",
					"terms.discountPercent", "terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "startIn",
							"____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer", "terms.quantity",
							"terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.standardTerm",
							"fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count", "terms.discountValue",
							"terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent", "terms.tax2Percent", "terms.priceClassifier1",
							"terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4", "terms.priceClassifier5", "terms.discountedQty" }),

			// contracting sheet
			@PostActor(value = "terms.termCategory", entityTypes = { "ContractingAssay", "ContractingOffer" }, fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost",
					"terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" },
					sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity",
							"sector", "analysisSet", "branch", "department", "customer", "terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost",
							"terms.totalPrice", "terms.unitPrice", "terms.standardTerm", "fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length",
							"terms.count", "terms.discountValue", "terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent",
							"terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4",
							"terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.standardTerm", entityTypes = { "ContractingAssay", "ContractingOffer" }, fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost",
					"terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" },
					sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity",
							"sector", "analysisSet", "branch", "department", "customer", "terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost",
							"terms.totalPrice", "terms.unitPrice", "terms.standardTerm", "fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length",
							"terms.count", "terms.discountValue", "terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent",
							"terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4",
							"terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.quantity", entityTypes = { "ContractingAssay", "ContractingOffer" }, fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost",
					"terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" },
					sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity",
							"sector", "analysisSet", "branch", "department", "customer", "terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost",
							"terms.totalPrice", "terms.unitPrice", "terms.standardTerm", "fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length",
							"terms.count", "terms.discountValue", "terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent",
							"terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4",
							"terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.height", entityTypes = { "ContractingAssay", "ContractingOffer" }, fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost",
					"terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" },
					sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity",
							"sector", "analysisSet", "branch", "department", "customer", "terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost",
							"terms.totalPrice", "terms.unitPrice", "terms.standardTerm", "fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length",
							"terms.count", "terms.discountValue", "terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent",
							"terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4",
							"terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.width", entityTypes = { "ContractingAssay", "ContractingOffer" }, fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost",
					"terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" },
					sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity",
							"sector", "analysisSet", "branch", "department", "customer", "terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost",
							"terms.totalPrice", "terms.unitPrice", "terms.standardTerm", "fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length",
							"terms.count", "terms.discountValue", "terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent",
							"terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4",
							"terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.length", entityTypes = { "ContractingAssay", "ContractingOffer" }, fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost",
					"terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" },
					sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity",
							"sector", "analysisSet", "branch", "department", "customer", "terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost",
							"terms.totalPrice", "terms.unitPrice", "terms.standardTerm", "fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length",
							"terms.count", "terms.discountValue", "terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent",
							"terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4",
							"terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.count", entityTypes = { "ContractingAssay", "ContractingOffer" }, fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost",
					"terms.totalPrice", "terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" },
					sums = { "terms.totalCost", "terms.priceBeforeDiscount" }, contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity",
							"sector", "analysisSet", "branch", "department", "customer", "terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost",
							"terms.totalPrice", "terms.unitPrice", "terms.standardTerm", "fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length",
							"terms.count", "terms.discountValue", "terms.termCategory", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent",
							"terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2", "terms.priceClassifier3", "terms.priceClassifier4",
							"terms.priceClassifier5", "terms.discountedQty" }),

			// Common price classifier and discounted quantity actions
			@PostActor(value = "terms.priceClassifier1", fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.quantity",
					"terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" },
					contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer",
							"terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.standardTerm",
							"fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count", "terms.discountValue", "terms.termCategory",
							"terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent", "terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2",
							"terms.priceClassifier3", "terms.priceClassifier4", "terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.priceClassifier2", fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.quantity",
					"terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" },
					contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer",
							"terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.standardTerm",
							"fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count", "terms.discountValue", "terms.termCategory",
							"terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent", "terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2",
							"terms.priceClassifier3", "terms.priceClassifier4", "terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.priceClassifier3", fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.quantity",
					"terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" },
					contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer",
							"terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.standardTerm",
							"fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count", "terms.discountValue", "terms.termCategory",
							"terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent", "terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2",
							"terms.priceClassifier3", "terms.priceClassifier4", "terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.priceClassifier4", fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.quantity",
					"terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" },
					contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer",
							"terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.standardTerm",
							"fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count", "terms.discountValue", "terms.termCategory",
							"terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent", "terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2",
							"terms.priceClassifier3", "terms.priceClassifier4", "terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.priceClassifier5", fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.quantity",
					"terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" },
					contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer",
							"terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.standardTerm",
							"fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count", "terms.discountValue", "terms.termCategory",
							"terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent", "terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2",
							"terms.priceClassifier3", "terms.priceClassifier4", "terms.priceClassifier5", "terms.discountedQty" }),
			@PostActor(value = "terms.discountedQty", fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.quantity",
					"terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent", "terms.discountValue" }, sums = { "terms.totalCost", "terms.priceBeforeDiscount" },
					contextFields = { "salesMan", "valueDate", "____ALL_LINE___terms", "docCategory", "legalEntity", "sector", "analysisSet", "branch", "department", "customer",
							"terms.quantity", "terms.totalCost", "subsidiaryAccounts.currency", "terms.unitCost", "terms.totalPrice", "terms.unitPrice", "terms.standardTerm",
							"fiscalPeriod", "fiscalYear", "valueDate", "terms.height", "terms.width", "terms.length", "terms.count", "terms.discountValue", "terms.termCategory",
							"terms.priceBeforeDiscount", "terms.discountPercent", "terms.tax1Percent", "terms.tax2Percent", "terms.priceClassifier1", "terms.priceClassifier2",
							"terms.priceClassifier3", "terms.priceClassifier4", "terms.priceClassifier5", "terms.discountedQty" }) })
	public ListOfGenericValues getContractingPriceListInformation(ActionContext context, EntityReferenceData targetEmployee, Date startIn, FlatObject termLine,
			EntityReferenceData docCategory, EntityReferenceData legalEntity, EntityReferenceData sector, EntityReferenceData analysisSet, EntityReferenceData branch,
			EntityReferenceData department, EntityReferenceData customer, BigDecimal qty, BigDecimal totalCost, EntityReferenceData currency, BigDecimal unitCost,
			BigDecimal totalPrice, BigDecimal unitPrice, EntityReferenceData standardTerm, EntityReferenceData fesicalPeriode, EntityReferenceData fiscalYear, Date valueDate,
			BigDecimal height, BigDecimal width, BigDecimal length, BigDecimal count, BigDecimal discountValue, EntityReferenceData termCategory, BigDecimal priceBeforeDiscoun,
			BigDecimal discountPercent, BigDecimal tax1Percent, BigDecimal tax2Percent, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, BigDecimal discountedQty, BigDecimal costSum,
			BigDecimal priceSum) {
		// Every recalculated value is appended here, and this list is the only channel back to the
		// form. Returning it empty leaves the line untouched.
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// The whole term line arrives flat through the "____ALL_LINE___terms" context field and is
		// rebuilt as a typed DTO. That lets the categories, unit price and additional costs be
		// read from it, and the price helpers can work on the same object.
		DTOAbsContrTermLine line = (DTOAbsContrTermLine) FlatObjectUtilies.toRealObject(termLine);
		// With no standard term and neither term category set there is nothing to price. The
		// method returns before reading config or calling any service, so no field is overwritten.
		if (ObjectChecker.areAllEmptyOrNull(standardTerm, line.getTermCategory(), line.getTermCategory2())) {
			return genericValues;
		}
		// The "basic" module config decides whose employee record is used for price-list lookups.
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		// targetEmployee is bound from the salesMan context field. When this flag is false it is
		// replaced below, so the sales man only drives pricing when the flag is set.
		if (ObjectChecker.isFalse(config.getInfo().getUseSalesManAsEmployeeForPriceLists())) {
			// unless the sales man is used as employee for price lists, the current user's
			// employee is used
			CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
			// The user id from the action context is sent to the core utilities service, and the
			// result wraps the matching employee reference.
			GetResult<EntityReferenceData> userEmp = coreUtilitiesWS.fetchUserEmployee(new SendRequest(context.getUserId()));
			// The sales man value is discarded here, and getData() is used as returned, so
			// whatever the service yields is what the price lookup receives.
			targetEmployee = userEmp.getData();
		}
		// Identifies which field fired this action (one of the PostActor triggers). It is passed
		// on so the price lookup can tell which change it is reacting to.
		String fielId = context.getFieldId();
		// For a parent term, the incoming quantity is zeroed before quantity derivation. The price
		// lookup below only runs if the quantity that derivation returns is non-zero.
		if (ObjectChecker.areEqual(ContractingAssayPostActions.fetchTermType(line), ContractingTermType.Parent)) {
			// dont get price list for parent terms
			qty = BigDecimal.ZERO;
		}
		// Derives the working quantity from the line, its dimensions (width, height, length),
		// count, discountedQty and the current costs and prices. It may also append values to
		// genericValues under the "terms" prefix. The returned quantity replaces qty for
		// everything that follows, including the final "terms.quantity" value.
		qty = TermSheetPostActions.calcQtyAndUpdatePrice(context, line, width, height, length, totalCost, unitCost, unitPrice, discountValue, count, genericValues, qty,
				discountedQty, "terms", "terms.quantity");
		// All price-list and total calculations depend on a non-zero quantity. With a zero or
		// missing quantity, only the leaf tax step and the quantity itself are emitted.
		if (ObjectChecker.isNotEmptyOrZero(qty)) {
			// Looks up price-list prices for the line using the document dimensions (date,
			// category, legal entity, sector, analysis set, branch, department, customer),
			// quantity, discount percent, triggering field, target employee and the five price
			// classifiers. Results go into genericValues, and the line is handed over as well.
			TermsUtils.getTermPrices(context, startIn, line, docCategory, legalEntity, sector, analysisSet, branch, department, customer, qty, discountPercent, fielId,
					targetEmployee, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, genericValues);

			// The typed line is dereferenced again after the lookup, so this guard only decides
			// whether the unit price is re-read from it.
			if (line != null) {
				// unitPrice is re-read from the line after the lookup rather than kept from the
				// form, so a price placed on the line by getTermPrices wins. A missing price
				// becomes zero, which later skips the total calculation.
				unitPrice = ObjectChecker.toZeroIfNull(line.getUnitPrice());
				// Applies the refreshed unit price together with unitCost, discountValue and the
				// derived quantity to the line and to genericValues.
				TermSheetPostActions.updateTermPrices(unitCost, unitPrice, discountValue, genericValues, qty, line);
			}

			// Additional costs come only from the typed line. When there is no line, null is
			// passed on.
			BigDecimal additionalCosts = line != null ? line.getAdditionalCosts() : null;
			// Posts the quantity-dependent cost and price values, given the form's current unit
			// and total cost and price, the document sums costSum and priceSum, and the line's
			// additional costs.
			ContractsPostActions.postQtyLines(context, unitCost, totalCost, unitPrice, totalPrice, costSum, priceSum, genericValues, qty, additionalCosts);

			// Totals are recomputed only when a unit price is known. With a zero price, the
			// before-discount, before-tax and total price fields are left as they were.
			if (ObjectChecker.isNotEmptyOrZero(unitPrice)) {
				// calcTotals
				BigDecimal priceBeforeDiscount = qty.multiply(unitPrice);
				// Example: qty 10 and unitPrice 5 give priceBeforeDiscount 50.
				genericValues.addValue("terms.priceBeforeDiscount", priceBeforeDiscount);
				// The discount is an absolute amount, not a percentage; a null discount counts as
				// zero. With discountValue 5, the example gives 45.
				BigDecimal priceBeforeTaxes = priceBeforeDiscount.subtract(ObjectChecker.toZeroIfNull(discountValue));
				genericValues.addValue("terms.priceBeforeTaxes", priceBeforeTaxes);
				// The total price is the before-tax price plus the value calcPercentageValue
				// returns for priceBeforeTaxes and tax1Percent. tax2Percent does not enter this
				// sum.
				genericValues.addValue("terms.totalPrice", priceBeforeTaxes.add(NaMaMath.calcPercentageValue(priceBeforeTaxes, tax1Percent)));
			}
		}

		// Tax percentages are set only for leaf terms. This step runs whether or not a quantity
		// was found, so a leaf line with no price still gets its taxes.
		if (ObjectChecker.areEqual(ContractingAssayPostActions.fetchTermType(line), ContractingTermType.Leaf.toString())) {
			// Resolves the standardTerm reference parameter to the full standard-term DTO. A null
			// result falls through both tax branches and adds nothing.
			DTOContractingStandardTerm term = ActionContextUtils.getReference(context, standardTerm);
			// A tax plan found through the standard term takes priority over the term's own tax
			// fields.
			DTOLegalEntityTax taxPlan = findTaxPlan(context, term);
			// When a plan entry matches the document context, both tax1 and tax2 percentages come
			// from it, even if the standard term carries its own values.
			if (taxPlan != null) {
				// Both percentages are written as the plan entry holds them, including nulls, so a
				// matching entry can clear a percentage on the line.
				genericValues.addValue("terms.tax1Percent", taxPlan.getTax1());
				genericValues.addValue("terms.tax2Percent", taxPlan.getTax2());
			} else if (term != null) {
				// Fallback when there is no matching plan entry: the standard term's own tax1 and
				// tax2 are used. If the term itself could not be resolved, neither percentage is
				// written.
				genericValues.addValue("terms.tax1Percent", term.getTax1());
				genericValues.addValue("terms.tax2Percent", term.getTax2());
			}
		}
		// The quantity is always emitted, as calcQtyAndUpdatePrice returned it, even when it is
		// zero. The form therefore always shows the quantity this action priced with.
		genericValues.addValue("terms.quantity", qty);
		// The list holds every value added by the helpers and by this method, in the order they
		// were added.
		return genericValues;
	}

	// Resolves the standard term's tax plan and picks the entry that applies to the current
	// document, or returns null when any step yields nothing.
	private DTOLegalEntityTax findTaxPlan(ActionContext context, DTOContractingStandardTerm standardTerm) {
		// A standard term that could not be resolved means there is no plan to look in.
		if (standardTerm == null)
			return null;
		// The plan is stored on the standard term as a reference and must be loaded through the
		// action context before it can be searched.
		DTOTaxPlan taxPlan = ActionContextUtils.getReference(context, standardTerm.getTaxPlan());
		// A standard term with no resolvable plan yields null, and the caller then falls back to
		// the term's own tax fields.
		if (taxPlan == null)
			return null;
		// The entry is chosen by the context's legal entity, value date and entity type, not by
		// the legalEntity and valueDate parameters of the action method. Its result, possibly
		// null, is returned unchanged.
		return taxPlan.findPlan(context.getLegalEntity(), context.getValueDate(), context.getEntityType());
	}

}
