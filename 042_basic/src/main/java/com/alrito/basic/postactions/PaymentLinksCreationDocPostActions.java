/*
 * Handles form actions for a document that gathers installments due for payment and turns them
 * into payment link lines, one per subsidiary. collectDocs checks the form and gets, from the
 * chosen online payment config, the document field that holds the subsidiary. It then asks the
 * basic utility web service for matching detail lines and sums them per subsidiary into link lines
 * with contact data. createPaymentLinks passes the saved document's id to the same service. The
 * searchers, suggestion providers and post actors keep detail and link lines consistent while the
 * user edits, using the two private helpers for the source field and contact data.
 */
package com.alrito.basic.postactions;

import com.alrito.common.ResultDTO;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOHasContactInfo;
import com.alrito.contracts.common.dtos.EntityDimensionsDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.DTOCollectPaymentDocsRequest;
import com.alrito.contracts.common.dtos.requests.DTOFindFieldValueRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTOPaymentLinksCreationDocDetailedLine;
import com.alrito.modules.basic.contracts.details.DTOPaymentLinksCreationDocLinkLine;
import com.alrito.modules.basic.contracts.details.DTOPaymentLinksCreationDocSubsidiarySourceLine;
import com.alrito.modules.basic.contracts.details.GeneratedDTOPaymentLinksCreationDocSubsidiarySourceLine;
import com.alrito.modules.basic.contracts.entities.DTOOnlinePaymentConfig;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * In every handler, the parameters after ActionContext follow the annotation's contextFields list
 * in the same order, even where the names differ, such as remainingDaysCountOfInstallmentsLessThan
 * and remainingDays.
 */
@ActionsClass(entityTypes = "PaymentLinksCreationDoc")
public class PaymentLinksCreationDocPostActions {

	@GUIAction(id = "collectDocs", contextFields = { "forType", "remainingDaysCountOfInstallmentsLessThan",
			"fromDate", "toDate", "fromInstallmentDate", "toInstallmentDate", "fromBook", "toBook", "fromTerm",
			"toTerm", "fromPeriod","toPeriod","onlinePaymentConfig" })
	public GUIActionResult collectDocs(ActionContext context, String forType, Integer remainingDays, Date fromDate,
			Date toDate, Date fromInstallmentDate, Date toInstallmentDate, EntityReferenceData fromBook,
			EntityReferenceData toBook, EntityReferenceData fromTerm, EntityReferenceData toTerm, 
			EntityReferenceData fromPeriod, EntityReferenceData toPeriod, EntityReferenceData onlinePaymentConfigRef) {
		GUIActionResult result = GUIActionResult.create();
		if (ObjectChecker.isEmptyOrNull(forType)) {
			return GUIActionResult.create().failure(ResultDTO.fail("من فضلك اختر النوع", "Please select a type"));
		}
		// Either a day count or at least one installment date bound is needed; zero counts as
		// empty, so remainingDays = 0 with both installment dates null is rejected.
		if (ObjectChecker.isEmptyOrZero(remainingDays) && ObjectChecker.areAllEmptyOrNull(fromInstallmentDate, toInstallmentDate)) {
			return result.failure(ResultDTO.fail("من فضلك ادخل قيمة في تجميع الأقساط التي باقي عليها أقل من (أيام)",
					"Please specify a remaining days count of installment less than"));
		}
		// A config that is not chosen resolves to null, and the helper below reports that as a
		// failure on result.
		DTOOnlinePaymentConfig onlinePaymentConfig = (DTOOnlinePaymentConfig) ActionContextUtils.getReference(context,
				onlinePaymentConfigRef);
		// The helper records failure on result instead of throwing, so the failed() check must
		// come next; a null field id without a failure still goes on and is sent in the request as
		// null.
		String sourceFieldId = fetchSubsidiarySourceFieldId(result, onlinePaymentConfig, forType);
		if (result.failed())
			return result;
		DTOCollectPaymentDocsRequest request = new DTOCollectPaymentDocsRequest();
		request.setType(forType);
		request.setRemainingDaysLessThan(remainingDays);

		request.setFromTerm(fromTerm);
		request.setToTerm(toTerm);
		request.setFromBook(fromBook);
		request.setToBook(toBook);
		request.setFromDate(fromDate);
		request.setToDate(toDate);
		request.setFromInstallmentDate(fromInstallmentDate);
		request.setToInstallmentDate(toInstallmentDate);
		request.setFromPeriod(fromPeriod);
		request.setToPeriod(toPeriod);
		request.setSubsidiarySourceFieldId(sourceFieldId);

		SendRequest<DTOCollectPaymentDocsRequest> sendRequest = new SendRequest<DTOCollectPaymentDocsRequest>(
				request);
		// Attaches the context's dimensions, so the service receives them along with the filter
		// ranges.
		sendRequest.setDimensionsIds(new EntityDimensionsDTO(context));
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		ListResult<FlatObject> response = ws.collectDocumentsForCreatingPaymentLinks(sendRequest);
		// Converts the service's flat rows into typed detail lines, which replace the form's
		// details table and also feed the grouping below.
		List<DTOPaymentLinksCreationDocDetailedLine> detailedLines = FlatObjectUtilies.listOfFLatToReal(
				response.getList(), DTOPaymentLinksCreationDocDetailedLine.class.getName());
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(detailedLines, "details"));
		List<DTOPaymentLinksCreationDocLinkLine> linkLines = new ArrayList<DTOPaymentLinksCreationDocLinkLine>();
		// Groups detail lines by subsidiary with a linear search of the link lines built so far.
		// For example, rows (A, 100), (B, 50), (A, 25) give two link lines, A = 125 and B = 50, in
		// order of first appearance. Contact data is fetched once for each new subsidiary.
		for (DTOPaymentLinksCreationDocDetailedLine line : detailedLines) {
			EntityReferenceData subsidiaryRef = line.getSubsidiary();
			DTOPaymentLinksCreationDocLinkLine linkLine = linkLines.stream()
					.filter(l -> ObjectChecker.areEqual(l.getSubsidiary(), subsidiaryRef)).findFirst().orElse(null);
			if (linkLine == null) {
				linkLine = new DTOPaymentLinksCreationDocLinkLine();
				linkLine.setSubsidiary(subsidiaryRef);
				linkLine.setCustomerName(subsidiaryRef.getName1());
				DTOContactInfo contactInfo = fetchSubsidiaryContactInfo(context, subsidiaryRef);
				if (contactInfo != null) {
					linkLine.setCustomerEmail(contactInfo.getEmail());
					linkLine.setCustomerMobileNumber(contactInfo.getMobile());
				}
				linkLines.add(linkLine);
			}
			// A new link line starts with a null value, so it is read as zero before the row's
			// value is added.
			linkLine.setValue(ObjectChecker.toZeroIfNull(linkLine.getValue()).add(line.getValue()));
		}
		FlatObjectList linkLinesFlatList = FlatObjectUtilies.processCollection(linkLines, "linksLines");
		result.addUpdatedValues("linksLines", linkLinesFlatList);
		return result;
	}

	/**
	 * Returns the field id of the first source line whose entity type equals forType, or else the
	 * first line with an empty entity type, or else null. For example, lines (T1 → f1) and (empty
	 * → f2) give f1 for T1 and f2 for any other type. Only a missing config marks result as
	 * failed.
	 */
	private String fetchSubsidiarySourceFieldId(GUIActionResult result, DTOOnlinePaymentConfig onlinePaymentConfig,
			String forType) {
		if (onlinePaymentConfig == null) {
			result.failure(ResultDTO.fail("من فضلك اختر ملف إعدادات الدفع الإلكتروني",
					"Please select an online payment config"));
			return null;
		}
		List<DTOPaymentLinksCreationDocSubsidiarySourceLine> subsidiarySourceLines = onlinePaymentConfig
				.getPaymentLinksCreationDocSubsidiarySourceLines();
		// A config with no source lines yields null and no failure, and callers treat this
		// differently: collectDocs sends it and filterDocument gives no criteria.
		if (subsidiarySourceLines == null)
			return null;
		String sourceFieldId = subsidiarySourceLines.stream()
				.filter(ObjectChecker.equalsPredicate(forType, GeneratedDTOPaymentLinksCreationDocSubsidiarySourceLine::getEntityType))
				.map(GeneratedDTOPaymentLinksCreationDocSubsidiarySourceLine::getFieldId).findFirst().orElse(null);
		if (sourceFieldId == null) {
			// fall back to a line without an entity type
			sourceFieldId = subsidiarySourceLines.stream().filter(l -> ObjectChecker.isEmptyOrNull(l.getEntityType()))
					.map(GeneratedDTOPaymentLinksCreationDocSubsidiarySourceLine::getFieldId).findFirst()
					.orElse(null);
		}
		return sourceFieldId;
	}

	/**
	 * Works on the saved document: only its id is sent to the service, so the link lines in the
	 * form are only checked for emptiness here. An empty list returns success without calling the
	 * service.
	 */
	@GUIAction(id = "createPaymentLinks", mustBeSaved = true, contextFields = "linksLines")
	public GUIActionResult createPaymentLinks(ActionContext context,
			List<DTOPaymentLinksCreationDocLinkLine> linkLines) {
		if (ObjectChecker.isEmptyOrNull(linkLines))
			return GUIActionResult.success();
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		ws.createPaymentLinksForAggregatedDoc(new SendRequest<>(context.getEntityId()));
		// A refresh result is returned after the service call.
		return GUIActionResult.create().refresh();
	}
	
	/**
	 * Book and term searchers offer only entries whose documentType equals the chosen type and
	 * whose inActive flag is false or not set.
	 */
	@SearcherContext(fieldId = {"fromBook","toBook","fromTerm","toTerm" }, contextFields = "forType" )
	public DTOCriteria filterTermsAndBooks(ActionContext context, String forType) {
		return DTOCriteriaBuilder.create()
				.field("documentType").equal(forType)
				.and()
				.openBraket()
					.field("inActive").equal("false")
					.or()
					.field("inActive").isNull()
				.closeBraket()
				.build();
	}

	/**
	 * When a detail line's document changes, fills that line's subsidiary with the value of the
	 * config's source field read by the service from that document.
	 */
	@PostActor(value = "details.document", contextFields = {"forType","onlinePaymentConfig"})
	public ListOfGenericValues postDocument(ActionContext context, String forType, EntityReferenceData onlinePaymentConfigRef) {
		EntityReferenceData documentRef = (EntityReferenceData) context.fieldValue(); 
		if (documentRef == null)
			return new ListOfGenericValues();
		ListOfGenericValues result = new ListOfGenericValues();
		DTOOnlinePaymentConfig onlinePaymentConfig = (DTOOnlinePaymentConfig) ActionContextUtils.getReference(context,
				onlinePaymentConfigRef);
		GUIActionResult failure = GUIActionResult.create();
		String sourceFieldId = fetchSubsidiarySourceFieldId(failure, onlinePaymentConfig  , forType);
		// A config failure is dropped here and gives an empty result, so the subsidiary is left
		// unchanged rather than showing an error.
		if (failure.failed())
			return result;
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		GetResult<EntityReferenceData> getResult = ws.fetchDocumentSubsidiarySourceFieldValue(new SendRequest<>(new DTOFindFieldValueRequest(documentRef, sourceFieldId)));
		result.addValue("details.subsidiary", getResult.getData());
		return result;
	}

	/**
	 * Offers codes of the document's installments that have a nonzero remaining amount, narrowed
	 * by the text typed in the field; a document that is not an IDTOHasInstallmentLines gives no
	 * suggestions.
	 */
	@SuggestionProvider(fieldId = "details.installmentCode", contextFields = "details.document")
	public SuggestionList suggestInstallmentCode(ActionContext context, EntityReferenceData documentRef) {
		IDTOHasInstallmentLines document = ActionContextUtils.getReferenceIfInstanceOf(context, documentRef, IDTOHasInstallmentLines.class);
		if (document == null)
			return new SuggestionList();
		SuggestionList suggestionList = new SuggestionList();
		suggestionList.addItems(document.fetchInstallmentLines().stream()
				.filter(l -> ObjectChecker.isNotEmptyOrZero(l.fetchRemaining()))
				.map(IDTOInstallmentLine::fetchCode)
				.collect(Collectors.toList()));
		return suggestionList.filter(context.fieldValueStr());
	}
	
	/**
	 * After an installment code is chosen, sets the line's value to that installment's remaining
	 * amount.
	 */
	@PostActor(value = "details.installmentCode", contextFields = "details.document")
	public ListOfGenericValues postInstallmentRemaining(ActionContext context, EntityReferenceData documentRef) {
		IDTOHasInstallmentLines document = ActionContextUtils.getReferenceIfInstanceOf(context, documentRef, IDTOHasInstallmentLines.class);
		if (document == null || ObjectChecker.isEmptyOrNull(context.fieldValueStr()))
			return new ListOfGenericValues();
		BigDecimal remaining = document.fetchInstallmentLines().stream()
				.filter(ObjectChecker.equalsPredicate(context.fieldValueStr(), IDTOInstallmentLine::fetchCode))
				.map(IDTOInstallmentLine::fetchRemaining)
				.findFirst().orElse(BigDecimal.ZERO);
		ListOfGenericValues result = new ListOfGenericValues();
		result.addValue("details.value", remaining);
		return result;
	}
	
	/**
	 * Limits documents to those whose source field references the chosen subsidiary. A null
	 * criteria is returned when no subsidiary or no config is chosen, or no source field is found.
	 */
	@SearcherContext(fieldId = "details.document", contextFields = {"forType", "details.subsidiary","onlinePaymentConfig"})
	public DTOCriteria filterDocument(ActionContext context, String forType, EntityReferenceData subsidiaryRef, EntityReferenceData onlinePaymentConfigRef) {
		if (ObjectChecker.isEmptyOrNull(subsidiaryRef))
			return null;
		DTOOnlinePaymentConfig onlinePaymentConfig = (DTOOnlinePaymentConfig) ActionContextUtils.getReference(context,
				onlinePaymentConfigRef);
		GUIActionResult failure = GUIActionResult.create();
		String sourceFieldId = fetchSubsidiarySourceFieldId(failure, onlinePaymentConfig,forType);
		if (failure.failed() || sourceFieldId == null)
			return null;
		// The source field holds a reference, so its id is compared; source field f builds the
		// criterion f.id equal to the subsidiary's id.
		return DTOCriteriaBuilder.create().field(sourceFieldId + ".id").equal(subsidiaryRef.getId()).build();
	}
	
	/**
	 * Fills a link line's customer name, email and mobile number from the chosen subsidiary.
	 */
	@PostActor("linksLines.subsidiary")
	public ListOfGenericValues postSubsidiaryContactInfo(ActionContext context) {
		ListOfGenericValues result = new ListOfGenericValues();
		EntityReferenceData subsidiaryRef = (EntityReferenceData) context.fieldValue();
		// Clearing all three fields when the subsidiary is removed keeps the old customer's
		// details off the line.
		if (subsidiaryRef == null) {
			result.addValue("linksLines.customerName", (String) null);
			result.addValue("linksLines.customerEmail", (String) null);
			result.addValue("linksLines.customerMobileNumber", (String) null);
			return result;
		}
		result.addValue("linksLines.customerName", subsidiaryRef.getName1());

		DTOContactInfo contactInfo = fetchSubsidiaryContactInfo(context,subsidiaryRef);
		// Without contact data, only the name is set; email and mobile keep the values they had
		// before.
		if (contactInfo == null)
			return result;
		
		result.addValue("linksLines.customerEmail", contactInfo.getEmail());
		result.addValue("linksLines.customerMobileNumber", contactInfo.getMobile());
		return result;
	}

	/**
	 * Returns null when the reference resolves to nothing or to an entity that has no contact
	 * data; instanceof is false for null, so both cases take the same path.
	 */
	private static DTOContactInfo fetchSubsidiaryContactInfo(ActionContext context,EntityReferenceData subsidiaryRef) {
		BaseEntityDTO subsidiary = ActionContextUtils.getReference(context, subsidiaryRef);
		if (!(subsidiary instanceof DTOHasContactInfo))
			return null;
		
		return ((DTOHasContactInfo)subsidiary).getContactInfo();
	}

}
