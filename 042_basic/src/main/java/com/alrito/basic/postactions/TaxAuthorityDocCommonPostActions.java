/*
 * Supplies generic list-or-form actions for the purchase, sales and related document types listed
 * on the class, and hands the chosen documents to the utility web service either for tax authority
 * validation or for building e-invoice viewing links. Each action resolves its target ids through
 * context.entityIdOrSelectedIds and pairs every id with the context's entity type before wrapping
 * the items in a SendListRequest. The validation path first requires a TaxPayerConfiguration and
 * builds one submission line per document that carries that configuration. The two viewing actions
 * share one helper that receives the web service method as a function and returns the resulting
 * links as a single URL result.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOTaxAuthoritySubmissionLine;

import java.util.List;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = {
		"PurchaseInvoice",
		"PurchaseReturn",
		"PurchaseReturnReq",
		"PurchaseOrder",
		"FinishedProductPricing",
		"ConsolidatedPurchaseReq",
		"ItemRequest",
		"ContractingPurchaseRequest",
		"LCProformaInvoice",
		"PurchaseQuotation",
		"ExecutiveBudgetItemRequest",
		"ExecutiveBudgetItemRequest",
		"PurchaseQuotationRequest",
		"FRMSalesInvoice",
		"FRMSalesOrder",
		"FRMPurchaseInvoice",
		"FRMSalesReturn",
		"FRMPurchaseReturn",
		"FRMOperationOrder",
		
		
		"SalesInvoice", "SISalesInvoice", "SIProformaSalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder",
		"CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesQuotation", "SalesQuotationRequest", "SalesReturn",
		"SalesReturnRequest", "SalesForecast", "Tender", "SrvcRawMaterialReturn", "SrvCRawMaterialIssue",
		"SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc", "LoadingDocument", "LoadingCancellationDoc",
		"ContractorMaterialIssue", "ContractorMaterialReturn",

		"SIAllocation", "SIAllocationCancel", "SIFinalDelivery", "SIFinalDeliveryCancel", "SISalesOrder", "SISalesApproval",
		"SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel", "SITrafficLetter", "SITrafficLetterCancel",
		"SISalesQuotation", "SISalesQuotationReq", "CRMServiceContract",

		"SIPurchaseOrder", "SIPurchaseInvoice", "ProformaSalesInvoice", "ProformaPurchaseInvoice", "SIPurchaseReturn",
		"SISalesReturn", "SIProformaPurchaseInvoice"
		

})

public class TaxAuthorityDocCommonPostActions {
	// Asks the user for a TaxPayerConfiguration reference through the taxConfiguration question
	// and receives it as config, while selectedIds comes from the listViewSelectedIds context
	// field.
	@GUIAction(genericActor = true, id = "validateTaxAuthorityDocument", contextFields = "listViewSelectedIds", mustBeSaved = true, //
			questions = "taxConfiguration", //
			questionsMetadata = @GUIFields(fields = {
							@GuiField(id = "taxConfiguration", enabled = true, calculated = false, //
									type = FieldType.Reference, referenceEntityType = "TaxPayerConfiguration")
				}))
	public GUIActionResult validateTaxAuthorityDocument(ActionContext context, List<String> selectedIds, EntityReferenceData config) {
		// A missing configuration ends the action with a failure message in Arabic and English
		// before any service lookup, so no document is ever sent without a configuration.
		if (config == null)
			return GUIActionResult.create()//
					.failure(NaMaText.resOrText("configRequired", //
							"من فضلك قم بأختيار اعدادات مصلحة الضرائب", //
							"Please select tax payer configuration"));
		List<DTOTaxAuthoritySubmissionLine> lines = docsToSend(context, selectedIds, config);
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// An empty line list means that no current entity or selection produced ids, so the user
		// is asked to select rows instead of the service being called.
		if (ObjectChecker.isEmptyOrNull(lines))
			return GUIActionResult.pleaseSelectRows();
		ws.validateTaxAuthorityDocs(new SendListRequest(docsToSend(context, selectedIds, config)));
		return GUIActionResult.success();
	}

	// Resolves the ids to act on through entityIdOrSelectedIds and maps each one to a submission
	// line, so three selected ids give three lines that all share the same config reference.
	private List<DTOTaxAuthoritySubmissionLine> docsToSend(ActionContext context, List<String> selectedIds, EntityReferenceData config) {
		selectedIds = context.entityIdOrSelectedIds(selectedIds);
		return selectedIds.stream()//
				.map(id -> createSubmitLine(context, id, config))//
				.collect(Collectors.toList());
	}

	// The document reference combines the action's current entity type with the given id, so every
	// line built in one call carries the same entity type.
	private DTOTaxAuthoritySubmissionLine createSubmitLine(ActionContext context, String id, EntityReferenceData config) {
		DTOTaxAuthoritySubmissionLine line = new DTOTaxAuthoritySubmissionLine();
		line.setDocument(EntityReferenceData.id(context.getEntityType(), id));
		line.setTaxConfiguration(config);
		return line;
	}

	// Both viewing actions delegate to viewEInvcoie and differ only in which BasicUtilityWS method
	// prepares the links.
	@GUIAction(genericActor = true, id = "viewInvoiceInEInvoiceSiteAsVisitor", contextFields = "listViewSelectedIds", mustBeSaved = true)
	public GUIActionResult viewEInvoiceAsVisitor(ActionContext context, List<String> ids) {
		return viewEInvcoie(context, ids, BasicUtilityWS::prepareEIvnoiceVisistorLink);
	}
	@GUIAction(genericActor = true, id = "viewInvoiceInEInvoiceSiteAsUser", contextFields = "listViewSelectedIds", mustBeSaved = true)
	public GUIActionResult viewEInvoiceAsUser(ActionContext context, List<String> ids) {
		return viewEInvcoie(context, ids, BasicUtilityWS::prepareEIvnoiceUserLink);
	}
	// The webService function receives the service client and the request, which lets one body
	// serve both the visitor link method and the user link method.
	private GUIActionResult viewEInvcoie(ActionContext context, List<String> ids,
			BiFunction<BasicUtilityWS, SendListRequest<ByIdRequest>, ListResult<String>> webService) {
		ids = context.entityIdOrSelectedIds(ids);
		// Returns the select-rows prompt when neither a current entity nor a selection yields ids,
		// before any request is built or any client is fetched.
		if (ObjectChecker.isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		List<ByIdRequest> list = ids.stream()//
				.map(id -> new ByIdRequest(context.getEntityType(), id))//
				.collect(Collectors.toList());
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// The returned links are joined into one string with the fixed separator passed to
		// String.join, so two links become link1, separator, link2, and that single string is
		// returned as the URL to open.
		return new GUIActionResult()
				.internalOrExternalUrl(String.join("##11##22##3@@@3##44##55##", webService.apply(ws, new SendListRequest(list)).getList()));
	}

}
