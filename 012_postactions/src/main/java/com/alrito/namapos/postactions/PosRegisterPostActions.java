/*
 * Answers GUI callbacks for the POS register screen. Searcher-context methods build criteria that
 * limit lookup fields to records matching a fixed document type or forType, with term lookups also
 * excluding inactive terms. The subType suggestion, post actor and pre-validator work together so
 * that subType is editable and kept only when the entity type is NamaPOSSalesInvoice. List actions
 * check the selected ids, then pass them to the "namapos" utility service, either one call per id
 * or one batched call. The coding-params action merges service-generated rows into the grid the
 * user is editing.
 */
package com.alrito.namapos.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.ReprocessInfo;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.namapos.contracts.NamaPOSRegisterWS;
import com.alrito.modules.namapos.contracts.POSUtilityWS;
import com.alrito.modules.namapos.contracts.common.DTOPosGenCodingParamsReq;
import com.alrito.modules.namapos.contracts.common.DTORegisterUpdater;
import com.alrito.modules.namapos.contracts.details.DTONamaPOSErrorSysLine;
import com.alrito.modules.namapos.contracts.details.DTOPOSRegisterDocsCodingParam;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "NamaPOSRegister")
public class PosRegisterPostActions {
	// Entity Terms
	@SearcherContext(fieldId = {"booksAndTerms.term", "booksAndTerms.errorTerm", "booksAndTerms.book"}, contextFields = "booksAndTerms.entityType")
	public DTOCriteria filterEntityType(ActionContext actionContext, String entityType) {
		// Matches terms of the entity type chosen on the same row. The brackets group the two
		// inActive tests so that the OR applies only between them, which lets a term with inActive
		// "false" or with no inActive value pass.
		return DTOCriteriaBuilder.create().field("documentType").equal(entityType).and().openBraket().field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
	}
	@SuggestionProvider(fieldId = "booksAndTerms.subType")
	public SuggestionList suggestSubType(ActionContext context) {
		SuggestionList subType = new SuggestionList();
		List<String> suggestedResult = Arrays.asList("Normal","Service");
		// The utility fills subType in place from the typed text and the two fixed values, so the
		// list returned is the same object that was handed in.
		EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(), suggestedResult, subType);
		return subType;
	}
	@PostActor(value = "booksAndTerms.entityType", fieldsToPrevalidate = "booksAndTerms.subType")
	public ListOfGenericValues postEntityType(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		String entityType = (String) actionContext.fieldValue();
		// Any entity type other than sales invoice clears subType to "". For a sales invoice
		// nothing is returned, so an existing subType stays; subType is also re-prevalidated and
		// so gets disabled by prevalidateSubType.
		if (ObjectChecker.areNotEqual("NamaPOSSalesInvoice", entityType))
			listOfGenericValues.addValue("booksAndTerms.subType", "");
		return listOfGenericValues;
	}
	@PreValidator(value = "booksAndTerms.subType", contextFields = "booksAndTerms.entityType")
	public WidgetState prevalidateSubType(ActionContext context, String entityType) {
		// Mirrors postEntityType: subType is enabled only for NamaPOSSalesInvoice.
		if(ObjectChecker.areEqual(entityType, "NamaPOSSalesInvoice")) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// Entity Terms Sales
	@SearcherContext(fieldId = "salesTerms.term")
	public DTOCriteria filterSalesConfig(ActionContext actionContext) {
		// Uses the same active-term filter as filterEntityType, with the document type fixed to
		// sales invoice instead of read from a context field.
		return DTOCriteriaBuilder.create().field("documentType").equal("NamaPOSSalesInvoice").and().openBraket().field("inActive").equal("false").or().field("inActive").isNull().closeBraket()
				.build();
	}


	/**
	 * Each docCategory lookup filters only by forType equal to its group's document type, for
	 * example returnTerms gives NamaPOSSalesReturn. Unlike the term lookups, it applies no
	 * inActive check.
	 */
	@SearcherContext(fieldId = "returnTerms.docCategory")
	public DTOCriteria filterRetDocCategory(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType").equal("NamaPOSSalesReturn").build();
	}

	@SearcherContext(fieldId = "salesTerms.docCategory")
	public DTOCriteria filterSalDocCategory(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType").equal("NamaPOSSalesInvoice").build();
	}

	@SearcherContext(fieldId = "paymentTerms.docCategory")
	public DTOCriteria filterPayDocCategory(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType").equal("POSPaymentToRegister").build();
	}

	@SearcherContext(fieldId = "receiptTerms.docCategory")
	public DTOCriteria filterRecDocCategory(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType").equal("POSReceiptFromRegister").build();
	}

	@QuickCreator(fieldId = "salesTerms.term")
	public Object quickCreateSalesLineTerms(ActionContext context) {
		// The cast assumes the framework created a DTODocumentTerm. Setting the sales-invoice
		// document type makes the new term pass filterSalesConfig, so it can be found again in
		// this field.
		DTODocumentTerm term = (DTODocumentTerm) context.getCreatedObject();
		term.setDocumentType("NamaPOSSalesInvoice");
		return term;
	}


	// Entity Terms return

	@SearcherContext(fieldId = "returnTerms.term")
	public DTOCriteria filterReturnConfig(ActionContext actionContext) {
		// Same active-term pattern as the sales lookup, fixed to sales returns.
		return DTOCriteriaBuilder.create().field("documentType").equal("NamaPOSSalesReturn").and().openBraket().field("inActive").equal("false").or().field("inActive").isNull()
				.closeBraket().build();
	}

	// Entity Terms Payment

	@SearcherContext(fieldId = "paymentTerms.term")
	public DTOCriteria filterPaymentConfig(ActionContext actionContext) {
		// Same active-term pattern, fixed to payments to the register.
		return DTOCriteriaBuilder.create().field("documentType").equal("POSPaymentToRegister").and().openBraket().field("inActive").equal("false").or().field("inActive").isNull()
				.closeBraket().build();
	}

	@QuickCreator(fieldId = "paymentTerms.term")
	public Object quickCreatePayLineTerms(ActionContext context) {
		DTODocumentTerm term = (DTODocumentTerm) context.getCreatedObject();
		// Gives the new term the type that filterPaymentConfig searches for.
		term.setDocumentType("POSPaymentToRegister");
		return term;
	}

	// Entity Terms Receipt
	@SearcherContext(fieldId = "receiptTerms.term")
	public DTOCriteria filterReceiptConfig(ActionContext actionContext) {
		// Same active-term pattern, fixed to receipts from the register.
		return DTOCriteriaBuilder.create().field("documentType").equal("POSReceiptFromRegister").and().openBraket().field("inActive").equal("false").or().field("inActive").isNull()
				.closeBraket().build();
	}

	@SearcherContext(fieldId = "posCustomerGroup")
	public DTOCriteria filterCustomerGroup(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType").equal("Customer").build();
	}

	@GUIAction(id = "reSendPOSDataToNama", contextFields = "listViewSelectedIds")
	public GUIActionResult reSendPOSDataToNama(ActionContext actionContext, List<String> idsLines) {
		// With no selected rows the action fails with a prompt and makes no service call.
		if (ObjectChecker.isEmptyOrNull(idsLines))
			return GUIActionResult.create().failure(NaMaText.pleaseSelectRows());
		// Sends one request per selected register id, each flagged true. The responses are not
		// read, so the action reports success once the loop finishes.
		POSUtilityWS ws = ServiceUtility.getUtilityServiceClient(POSUtilityWS.class, "namapos");
		for (String id : idsLines)
			ws.updateRegisterResendOption(new SendRequest<>(new DTORegisterUpdater(id, true)));
		return GUIActionResult.success();
	}

	@GUIAction(id = "updatePOSRegisterProperties", contextFields = "listViewSelectedIds")
	public GUIActionResult updatePOSRegisterProperties(ActionContext actionContext, List<String> idsLines) {
		if (ObjectChecker.isEmptyOrNull(idsLines))
			return GUIActionResult.create().failure(NaMaText.pleaseSelectRows());
		POSUtilityWS ws = ServiceUtility.getUtilityServiceClient(POSUtilityWS.class, "namapos");
		// Same per-id pattern as reSendPOSDataToNama, calling a different service operation.
		for (var id : idsLines)
			ws.updatePOSRegisterProperties(new SendRequest<>(new DTORegisterUpdater(id, true)));
		return GUIActionResult.success();
	}

	@GUIAction(id = "readPropertiesFromRegister", contextFields = "listViewSelectedIds")
	public GUIActionResult readPropertiesFromRegister(ActionContext actionContext, List<String> idsLines) {
		if (ObjectChecker.isEmptyOrNull(idsLines))
			return GUIActionResult.create().failure(NaMaText.pleaseSelectRows());
		POSUtilityWS ws = ServiceUtility.getUtilityServiceClient(POSUtilityWS.class, "namapos");
		for (var id : idsLines) {
			// The register is loaded by id on each pass because the service call below takes the
			// register code, not the id.
			NamaPOSRegisterWS registerWS = ServiceUtility.getServiceClient(NamaPOSRegisterWS.class);
			var register = registerWS.findByID(new FindByIDRequest<>("NamaPOSRegister", id)).getData();
			ws.activePropsReadingFromRegister(new SendRequest<>(register.getCode()));
		}
		return GUIActionResult.success();
	}

	@GUIAction(id = "downloadLatestRelease", contextFields = "listViewSelectedIds")
	public GUIActionResult downloadLatestRelease(ActionContext actionContext, List<String> idsLines) {
		if (ObjectChecker.isEmptyOrNull(idsLines))
			return GUIActionResult.create().failure(NaMaText.pleaseSelectRows());
		POSUtilityWS ws = ServiceUtility.getUtilityServiceClient(POSUtilityWS.class, "namapos");
		// Same per-id pattern, flagging each register for the release download.
		for (var id : idsLines)
			ws.updateDownloadReleaseOption(new SendRequest<>(new DTORegisterUpdater(id, true)));
		return GUIActionResult.success();
	}

	@GUIAction(id = "advancePOSReadMsg",contextFields = "listViewSelectedIds")
	public GUIActionResult advancePOSReadMsg(ActionContext context, List<String> ids) {
		if (ObjectChecker.isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		POSUtilityWS ws = ServiceUtility.getUtilityServiceClient(POSUtilityWS.class, "namapos");
		// Unlike the per-id actions, all selected ids go in one ReprocessInfo. The refresh result
		// reloads the list.
		ws.advancePOSReadMsgs(new SendRequest<>(new ReprocessInfo(ids)));
		return GUIActionResult.success().refresh();
	}

	@GUIActions({@GUIAction(id = "deleteSelectedErrors", contextFields = "listViewSelectedIds"),
		@GUIAction(id = "deleteErrorsForSelectedRegisters", contextFields = "listViewSelectedIds")})
	public GUIActionResult deleteSelected(ActionContext context, List<String> ids) {
		if (ObjectChecker.isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		// Two action ids share this method, and getFieldId tells them apart. For
		// deleteSelectedErrors the ids are already error-line ids. For
		// deleteErrorsForSelectedRegisters they are register ids that must first be mapped: for
		// example, selected registers with codes R1 and R2 become the ids of every error line
		// whose registerCode is R1 or R2.
		if (ObjectChecker.areEqual(context.getFieldId(), "deleteErrorsForSelectedRegisters")) {
			NamaPOSRegisterWS registerWS = ServiceUtility.getServiceClient(NamaPOSRegisterWS.class);
			// Fetches reference data of the selected registers only to read their codes.
			ListResult<EntityReferenceData> listResult = registerWS.listPageMatchingRef(new ListPageMatchingRequest(
					"NamaPOSRegister", DTOCriteriaBuilder.create().field("id").in(ids).build()));
			DTOCriteria criteria = DTOCriteriaBuilder.create().field("registerCode")
					.in(listResult.getList().stream().map(l -> l.getCode()).collect(Collectors.toList())).build();
			// Requests only the id column of the matching error lines.
			List<DTOTabularResult> result = ServiceUtility.searchFor("namapos",
					DTONamaPOSErrorSysLine.class.getName(), Arrays.asList("id"), criteria, -1);
			// Replaces the register ids, so the delete call below receives error-line ids.
			ids = result.stream().map(r -> r.get("id").toString()).collect(Collectors.toList());
		}
		POSUtilityWS ws = ServiceUtility.getUtilityServiceClient(POSUtilityWS.class, "namapos");
		ws.deleteErrorSysLines(new SendRequest<>(new ReprocessInfo(ids)));

		return GUIActionResult.success().refresh();
	}

	@GUIAction(id = "refreshErrors")
	public GUIActionResult refreshErrors(ActionContext context) {
		POSUtilityWS ws = ServiceUtility.getUtilityServiceClient(POSUtilityWS.class, "namapos");
		ServiceResponse response = ws.refreshErrors(new SendRequest<>());
		// A null response or result falls through to a plain refresh. A failed or warning result
		// is shown as a failure. Otherwise the service's Arabic and English messages are shown
		// with a refresh.
		if (response != null && response.getResult() != null) {
			if(response.getResult().isFailed() || response.getResult().isWarning())
				return new GUIActionResult().failure(response.getResult());
			return new GUIActionResult().success(NaMaText.text(response.getResult().getArabicMessage(), response.getResult().getEnglishMessage())).refresh();
		}
		return GUIActionResult.success().refresh();
	}
	/**
	 * Asks the user for a prefix and receives the register id and the current docsCodingParams
	 * rows.
	 */
	@GUIAction(id = "autoDocsCodingParams", contextFields = {"id", "docsCodingParams"}, questions = "prefix", questionsMetadata = @GUIFields(fields = {
		@GuiField(id = "prefix", type = FieldType.Text)}))
	public GUIActionResult autoDocsCodingParams(ActionContext context, String id, List<DTOPOSRegisterDocsCodingParam> codingParams, String prefix) {
		// Removes rows whose prefix equals the entered one, with null and empty treated alike, so
		// regenerated rows replace them rather than duplicate them. With prefix "A", rows prefixed
		// "A" go and rows prefixed "B" stay. removeIf changes the passed list, so it must be
		// modifiable.
		codingParams.removeIf(l -> ObjectChecker.areEqual(ObjectChecker.toStringOrEmpty(l.getPrefix()), ObjectChecker.toStringOrEmpty(prefix)));
		// Also drops blank rows that have no prefix, no entity type, and an empty or zero
		// startFrom.
		codingParams.removeIf(l -> ObjectChecker.areAllEmptyOrNull(l.getPrefix(), l.getEntityType())
															&& ObjectChecker.isEmptyOrZero(l.getStartFrom()));
		POSUtilityWS ws = ServiceUtility.getUtilityServiceClient(POSUtilityWS.class, "namapos");
		// The service generates rows for this register and prefix. They are appended after the
		// kept rows.
		ListResult<DTOPOSRegisterDocsCodingParam> listResult = ws.genDocsCodingParams(new SendRequest<>(new DTOPosGenCodingParamsReq(id, prefix)));
		List<DTOPOSRegisterDocsCodingParam> list = listResult.getList();
		codingParams.addAll(list);
		// The merged list is flattened under the grid's field id and returned as the grid's new
		// value.
		var flatObjectList = FlatObjectUtilies.processCollection(codingParams, "docsCodingParams");
		return new GUIActionResult().addUpdatedValues("docsCodingParams", flatObjectList);
	}

	@SearcherContext(fieldId = {"serviceCharge.item", "deliveryItem"})
	public DTOCriteria filterServiceItem(ActionContext context) {
		// Both the service-charge item and the delivery item lookups list only items of type
		// Service.
		return DTOCriteriaBuilder.create().field("itemType").equal(ItemType.Service.toString()).build();
	}

	@SuggestionProviders(value = {@SuggestionProvider(fieldId = "posCodeDatePartFormat"),
		@SuggestionProvider(fieldId = "docsCodingParams.posCodeDatePartFormat")})
	public SuggestionList suggestPOSCodeDatePartFormats(ActionContext context) {
		// The header field and the per-row field are offered the same two date-pattern choices.
		return SuggestionList.fromItems(Arrays.asList("yyyyMMdd", "yyMMdd"));
	}
}
