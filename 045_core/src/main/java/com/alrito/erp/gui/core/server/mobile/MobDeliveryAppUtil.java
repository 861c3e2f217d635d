/*
 * Serves the delivery mobile app: each action name maps to a handler that reads servlet parameters
 * or a multipart body, calls the ERP services, and writes an id, a success flag or a JSON map to
 * the response. The document-creating handlers share one sequence: create a new document through
 * its service, fill book, term and dimensions from the apps configuration for the calling device,
 * add lines, then save or commit and write the result. The route handler fetches the courier's
 * undelivered orders and asks the Distance Matrix API for driving distances between the courier's
 * address and each customer. It then orders the stops with the OR-Tools routing solver, whose
 * native library is extracted and loaded at most once per class loader. Problems found before
 * saving are reported with sendErrorForMobileApp in Arabic and English, and the handler then
 * returns without saving.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.google.maps.DistanceMatrixApi;
import com.google.maps.DistanceMatrixApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.GeoApiContext.Builder;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.DistanceMatrixElement;
import com.google.maps.model.DistanceMatrixRow;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;
import com.google.ortools.constraintsolver.Assignment;
import com.google.ortools.constraintsolver.FirstSolutionStrategy;
import com.google.ortools.constraintsolver.RoutingIndexManager;
import com.google.ortools.constraintsolver.RoutingModel;
import com.google.ortools.constraintsolver.RoutingSearchParameters;
import com.google.ortools.constraintsolver.main;
import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.Base64;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOAutoCodingParams;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMasterGroup;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.MapResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.core.server.ServletsUtils;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource.MobileElectronicAttendance;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileInvItem;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.ElectronicReceiptVoucherWS;
import com.alrito.modules.accounting.contracts.entities.DTOElectronicReceiptVoucher;
import com.alrito.modules.accounting.contracts.valueobjects.DTOElectronicRVTermConfig;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerRequest;
import com.alrito.modules.basic.contracts.WorkTaskWS;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.common.GeneratedDTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.details.DTOAppsConfigMobileDeliveryLine;
import com.alrito.modules.basic.contracts.entities.DTOWorkTask;
import com.alrito.modules.commonbasic.contracts.CustomerWS;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.crm.contracts.CRMComplaintWS;
import com.alrito.modules.crm.contracts.entities.DTOCRMComplaint;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.details.DTOMobDeliveryDocLine;
import com.alrito.modules.srvcenter.contracts.details.DTOMobDeliveryTimeCheckLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.ArrangeOrderRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.CourierMoveRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.CourierTimeChecksRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.DeliveryOrdersFilterRequest;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.ItemRequestWS;
import com.alrito.modules.supplychain.contracts.SalesInvoiceWS;
import com.alrito.modules.supplychain.contracts.SalesOrderWS;
import com.alrito.modules.supplychain.contracts.SalesReturnRequestWS;
import com.alrito.modules.supplychain.contracts.SalesReturnWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOItemRequestLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesOrderLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesReqReturnLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsSalesReturn;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOItemRequest;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesInvoice;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesOrder;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesReturn;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesReturnRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocParams;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.upgrader.Platform;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.fileupload2.core.DiskFileItem;
import org.apache.commons.fileupload2.core.DiskFileItemFactory;
import org.apache.commons.fileupload2.jakarta.JakartaServletDiskFileUpload;
import org.apache.commons.io.IOUtils;

import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyObj;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.toOneIfNull;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.tryParseDecimal;
import static com.alrito.common.utilities.StringUtils.PadLeft;
import static com.alrito.erp.gui.core.server.ServletsUtils.setEncodingToHTMLUTF8;
import static com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil.addApprovalAndFromAppConfirmations;
import static com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment.toLargeData;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealList;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealObject;

/**
 * delivery utility service
 */
public class MobDeliveryAppUtil implements IServiceHandlerUtils {

	/**
	 * Maps each action name to its handler. It is filled once in the constructor and handed out
	 * unchanged by getHandlers, so registering a new action takes only one put below.
	 */
	private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

	/**
	 * Registers the handlers. The "deliveryListCustomer..." and "deliveryListDriver..." entries
	 * list only documents whose firstAuthor equals the userId parameter. The item and
	 * work-task-category listings filter by the sending criteria configured for the deviceId
	 * parameter.
	 */
	public MobDeliveryAppUtil() {
		handlers.put("deliveryListMobDeliveryLines", this::listMobDeliveryUndeliveredLines);
		handlers.put("deliveryArrangeOrders", this::arrangeOrders);
		handlers.put("deliveryUpdateMobDeliveryLine", this::updateMobDeliveryLine);
		handlers.put("deliveryCheckInOut", this::checkInOut);
		handlers.put("deliveryListFilterValues", this::listOrdersFilterValues);
		handlers.put("deliveryCourierMove", this::courierMove);
		handlers.put("deliveryTimeChecks", this::listTimeChecks);
		handlers.put("deliveryCreateReceiptVoucher", this::createReceiptVoucher);
		handlers.put("deliveryCreateSalesReturn", this::createSalesReturn);
		handlers.put("deliveryUserInfo", this::findUserInfo);
		handlers.put("deliveryUserData", this::fetchUserData);
		handlers.put("deliveryDriverInfo", this::findDriverInfo);
		handlers.put("deliverySuggestOrComplain", this::suggestOrComplain);
		handlers.put("deliveryItemRequest", this::createMobileItemRequest);
		handlers.put("deliverySalesOrder", this::createMobileSalesOrder);
		handlers.put("deliveryCreateSalesReturnReq", this::createMobileSalesReturnRequest);
		handlers.put("deliveryExpSalesReturnRequest", this::createMobileExpSalesReturnRequest);
		handlers.put("deliveryWorkTask", this::createMobileWorkTask);
		handlers.put("deliveryFindInvReceiptAmount", this::findInvReceiptAmount);
		handlers.put("deliveryFindInvoiceItems", this::findInvoiceItems);
		// Items are converted to MobileInvItem before sending, and work task categories are
		// reduced to MobileFileOrDocReference.
		handlers.put("deliveryListItems", (req, resp) -> CommonMobileAppsUtil.listEntity(req, resp, "InvItem", e -> new MobileInvItem((DTOInvItem) e), g -> g.deliveryItemsSendingCriteria(req.getParameter("deviceId")), null));
		handlers.put("deliveryListWorkTaskCategories", (req, resp) -> CommonMobileAppsUtil.listEntity(req, resp, "WorkTaskCategory", MobileFileOrDocReference::new, g -> g.deliveryItemsSendingCriteria(req.getParameter("deviceId")), null));
		handlers.put("deliveryListCustomerItemRequest", (req, resp) -> CommonMobileAppsUtil.listEntityWithoutConvert(req, resp, "ItemRequest", null, null, DTOCriteriaBuilder.create().dummy().and().field("firstAuthor").equal(req.getParameter("userId"))));
		handlers.put("deliveryListCustomerSalesOrder", (req, resp) -> CommonMobileAppsUtil.listEntityWithoutConvert(req, resp, "SalesOrder", null, null, DTOCriteriaBuilder.create().dummy().and().field("firstAuthor").equal(req.getParameter("userId"))));
		// This is the only listing that also applies the configured expired-product sales return
		// criteria on top of the firstAuthor filter.
		handlers.put("deliveryListCustomerExpProdSalesReturnReq", (req, resp) -> CommonMobileAppsUtil.listEntityWithoutConvert(req, resp, "SalesReturnRequest", GeneratedDTOAPPSConfiguration::getDeliveryExpProdSalesReturnCriteria, null, DTOCriteriaBuilder.create().dummy().and().field("firstAuthor").equal(req.getParameter("userId"))));
		handlers.put("deliveryListDriverRV", (req, resp) -> CommonMobileAppsUtil.listEntityWithoutConvert(req, resp, "ReceiptVoucher", null, null, DTOCriteriaBuilder.create().dummy().and().field("firstAuthor").equal(req.getParameter("userId"))));
		handlers.put("deliveryListDriverSalesReturn", (req, resp) -> CommonMobileAppsUtil.listEntityWithoutConvert(req, resp, "SalesReturn", null, null, DTOCriteriaBuilder.create().dummy().and().field("firstAuthor").equal(req.getParameter("userId"))));
		handlers.put("deliveryListCustomerWorkTask", (req, resp) -> CommonMobileAppsUtil.listEntityWithoutConvert(req, resp, "WorkTask", null, null, DTOCriteriaBuilder.create().dummy().and().field("firstAuthor").equal(req.getParameter("userId"))));
	}

	/**
	 * Records a suggestion or complaint from a multipart body as a CRM complaint and writes the
	 * new complaint's id as plain text. The body must carry the "suggest" and "suggestType" parts
	 * and may carry a "picture" part.
	 */
	private void suggestOrComplain(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);

		// Takes the first delivery line whose config has both a book and a term. When several
		// lines qualify, list order decides which one is used.
		DTOAppsConfigMobileDeliveryLine deliveryLine = config.getDeliveryLines().stream().filter(l -> areAllNotEmptyOrNull(l.getConfig().getSuggestOrComplainBook(), l.getConfig().getSuggestOrComplainTerm())).findFirst().orElse(null);

		// Without such a line the app gets an error before the body is parsed and nothing is
		// created.
		if (deliveryLine == null) {
			ServletsUtils.sendErrorForMobileApp(req, resp, null, "لا يمكن العثور على دفتر و توجيه للاقتراح أو الشكوى", "Can not find book and term for suggestion or complain");
			return;
		}
		List<DiskFileItem> items;
		try {
			// The body must be multipart. Any parse failure is rethrown as NaMaServiceExcepption.
			items = new JakartaServletDiskFileUpload(DiskFileItemFactory.builder().get()).parseRequest(req);
		} catch (Exception e) {
			throw new NaMaServiceExcepption(e);
		}

		// The create request is built from the parsed form fields first; createRequest then
		// applies the servlet request to that same object.
		CreateNewRequest request = CommonMobileAppsUtil.createRequestFromMultiPartReq(items);

		CreateNewRequest deliveryRequest = CommonMobileAppsUtil.createRequest(req, resp, request);

		CRMComplaintWS ws = (CRMComplaintWS) ServiceUtility.getServiceClient("CRMComplaint");
		DTOCRMComplaint data = (DTOCRMComplaint) ws.createNew(deliveryRequest).getData();

		// Only the book of the chosen line is applied here. Its term serves only as part of the
		// test that chose the line.
		CommonMobileAppsUtil.updateDimensions(data, new ActionContext(), deliveryLine.getConfig().getSuggestOrComplainBook());
		// findItem's result is used without a null check, so both text parts are required.
		data.setRemarks(ServletsUtils.findItem(items, "suggest").getString());
		data.setType(ServletsUtils.findItem(items, "suggestType").getString());
		try {
			// A missing "picture" part yields an empty DTOLargeData rather than null.
			data.setAttachment1(fileItemToLargeData(items, "picture"));
		} catch (Exception e) {
			throw new NaMaServiceExcepption(e);
		}

		// The save request is built through the creator utility and filled by createRequest before
		// the data is set.
		SaveDraftRequest<DTOCRMComplaint> saveDraftRequest = ObjectCreatorUtil.creator(SaveDraftRequest.class).create();
		CommonMobileAppsUtil.createRequest(req, resp, saveDraftRequest);
		saveDraftRequest.setData(data);
		// saveAndCommit saves and commits in one call, and the id of the committed complaint is
		// the whole response body.
		resp.getWriter().write(((DTOCRMComplaint) ws.saveAndCommit(saveDraftRequest).getData()).getId());
	}

	/**
	 * Turns the named multipart part into a base64 attachment. A missing part gives an empty
	 * DTOLargeData, so callers can assign the result without a null check. The file name falls
	 * back to "attach1.jpeg" when the part has none, and the stream is closed by
	 * try-with-resources.
	 */
	private DTOLargeData fileItemToLargeData(List<DiskFileItem> items, String name) throws IOException {
		DiskFileItem pictureItem = ServletsUtils.findItem(items, name);
		if (pictureItem == null) {
			return new DTOLargeData();
		}
		try (InputStream inputStream = pictureItem.getInputStream()) {
			DTOLargeData attach1 = createAttach(Base64.toBase64(IOUtils.toByteArray(inputStream)), ObjectChecker.getFirstNotEmptyObj(pictureItem.getName(), "attach1.jpeg"));
			return attach1;
		}
	}

	/**
	 * Creates a work task from a multipart body. It takes an optional picture, a category id, a
	 * remark and an address. The group and code come from the apps configuration, and the task is
	 * committed with approval confirmations before its id is written.
	 */
	private void createMobileWorkTask(HttpServletRequest req, HttpServletResponse res) throws IOException {
		List<DiskFileItem> items;
		try {
			items = new JakartaServletDiskFileUpload(DiskFileItemFactory.builder().get()).parseRequest(req);
		} catch (Exception e) {
			throw new NaMaServiceExcepption(e);
		}
		CreateNewRequest request = CommonMobileAppsUtil.createRequestFromMultiPartReq(items);
		CreateNewRequest newRequest = CommonMobileAppsUtil.createRequest(req, res, request);


		WorkTaskWS ws = (WorkTaskWS) ServiceUtility.getServiceClient("WorkTask");
		DTOWorkTask dtoWorkTask = (DTOWorkTask) ws.createNew(newRequest).getData();
		// Non-form parts are uploaded files. The attachment is read only when at least one exists,
		// but it is always taken from the part named "picture", so a file sent under another name
		// gives an empty attachment.
		List<DiskFileItem> fileItems = items.stream().filter(l -> !l.isFormField()).collect(Collectors.toList());
		if (isNotEmptyOrNull(fileItems)) {
			dtoWorkTask.setAttachment1(fileItemToLargeData(items, "picture"));
		}

		// The "selectedCategoryId" part must be present. An empty value leaves the category unset.
		String selectedCategoryId = ServletsUtils.findItem(items, "selectedCategoryId").getString();
		if (isNotEmptyOrNull(selectedCategoryId)) {
			dtoWorkTask.setWorkTaskCategory(EntityReferenceData.id("WorkTaskCategory", selectedCategoryId));
		}
		dtoWorkTask.setRemarks(ServletsUtils.findItem(items, "remark").getString());

		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);



		// Group precedence: the work task group of the general delivery config comes first. Next
		// is the first delivery line that has one. Without such a line, the code becomes the
		// "user" part plus a space and the current epoch milliseconds, e.g. "u1 1234567890". When
		// the delivery config has no group and there are no delivery lines, neither group nor code
		// is set here.
		if (isNotEmptyOrNull(config.getDeliveryConfig()) && isNotEmptyOrNull(config.getDeliveryConfig().getWorkTaskFileGroup())) {
			dtoWorkTask.setGroup(config.getDeliveryConfig().getWorkTaskFileGroup());
			DTOMasterGroup group = ActionContextUtils.getReference(new ActionContext(), dtoWorkTask.getGroup());
			if (group != null) {
				DTOAutoCodingParams params = group.getAutoCodingParams();
				// The draft code is the group's prefix followed by "1@draft", passed to PadLeft
				// with "0" and the suffix length minus one.
				dtoWorkTask.setCode(params.getPrefix() + PadLeft("1@draft", "0", params.getSuffixLength() - 1));
			}
		} else if (isNotEmptyOrNull(config.getDeliveryLines())) {
			DTOAppsConfigMobileDeliveryLine deliveryLine = config.getDeliveryLines().stream().filter(l -> areAllNotEmptyOrNull(l.getConfig(), l.getConfig().getWorkTaskFileGroup())).findFirst().orElse(null);
			if (deliveryLine != null) {

				dtoWorkTask.setGroup(deliveryLine.getConfig().getWorkTaskFileGroup());
				DTOMasterGroup group = ActionContextUtils.getReference(new ActionContext(), dtoWorkTask.getGroup());
				if (group != null) {
					DTOAutoCodingParams params = group.getAutoCodingParams();
					// Same code rule as in the branch above, applied to the group taken from the
					// delivery line.
					dtoWorkTask.setCode(params.getPrefix() + PadLeft("1@draft", "0", params.getSuffixLength() - 1));
				}
			} else {
				dtoWorkTask.setCode(ServletsUtils.findItem(items, "user").getString() + " " + new Date().getTime());
			}
		}


		// Only the map location and address2 of the sent address are used. Contact info and
		// address objects are created when the new task lacks them, and the task's other address
		// fields stay as createNew left them.
		DTOAddress address = NamaJSON.read(ServletsUtils.findItem(items, "address").getString(), DTOAddress.class);
		if (address != null) {
			if (dtoWorkTask.getContactInfo() == null) {
				dtoWorkTask.setContactInfo(new DTOContactInfo());
			}
			if (dtoWorkTask.getContactInfo().getAddress() == null) {
				dtoWorkTask.getContactInfo().setAddress(new DTOAddress());
			}
			dtoWorkTask.getContactInfo().getAddress().setMapLocation(address.getMapLocation());
			dtoWorkTask.getContactInfo().getAddress().setAddress2(address.getAddress2());
		}
		SaveDraftRequest<DTOWorkTask> draftRequest = new SaveDraftRequest<>(dtoWorkTask);
		// The same other-info marker is set on every draft saved by the document handlers in this
		// class.
		draftRequest.setOtherInfo("xfetamandoreliance");
		CommonMobileAppsUtil.createRequest(req, res, draftRequest);
		// Approval and from-app confirmations are added after createRequest has filled the request
		// and before commitAndGetId runs.
		addApprovalAndFromAppConfirmations(draftRequest);

		res.getWriter().write(CommonMobileAppsUtil.commitAndGetId(ws, draftRequest, dtoWorkTask));
	}

	/**
	 * Wraps a base64 image as large data with the given title, passing false as createFromBase64's
	 * flag.
	 */
	private DTOLargeData createAttach(String img, String title) {
		return CommonMobileAppsUtil.createFromBase64(img, false, title);
	}

	/**
	 * Creates a sales return request that copies every line of the invoice named by invoiceCode.
	 * No returned-items map is passed, so all invoice quantities are kept.
	 */
	private void createMobileSalesReturnRequest(HttpServletRequest req, HttpServletResponse res) throws IOException {
		String invoiceCode = req.getParameter("invoiceCode");

		SalesInvoiceWS ws = (SalesInvoiceWS) ServiceUtility.getServiceClient("SalesInvoice");
		// Only a reference is fetched, since updateSalesReturnAndRequest needs just the invoice
		// reference.
		EntityReferenceData salesInvoice = (EntityReferenceData) ws.findRefByBusinessCode(new ByCodeRequest("SalesInvoice", invoiceCode)).getData();
		if (isEmptyOrNull(salesInvoice)) {
			ServletsUtils.sendErrorForMobileApp(req, res, null, "لا يمكن العثور على فاتورة مبيعات كودها " + invoiceCode, "Can not find sales invoice with the code " + invoiceCode);
			return;
		}

		SalesReturnRequestWS salesReturnReqWS = (SalesReturnRequestWS) ServiceUtility.getServiceClient("SalesReturnRequest");
		DTOSalesReturnRequest dtoSalesReturnReq = (DTOSalesReturnRequest) salesReturnReqWS.createNew(CommonMobileAppsUtil.createRequest(req, res, new CreateNewRequest())).getData();

		String deviceId = req.getParameter("deviceId");
		// Both lookups read the device's configured sales return request books. The boolean picks
		// the book (false) or the term (true).
		EntityReferenceData bookRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliverySalesReturnReqBooks, false, "SalesReturnRequest");
		EntityReferenceData termRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliverySalesReturnReqBooks, true, "SalesReturnRequest");

		// Dimensions are set before the invoice data is copied. Header values returned for the
		// invoice are applied afterwards and take precedence over any same-named property set
		// here.
		CommonMobileAppsUtil.updateDimensions(dtoSalesReturnReq, null, bookRef);

		updateSalesReturnAndRequest(salesInvoice, dtoSalesReturnReq, null);

		// The configured term is used only when copying from the invoice left the term empty.
		if (isEmptyOrNull(dtoSalesReturnReq.getTerm())) {
			dtoSalesReturnReq.setTerm(termRef);
		}


		SaveDraftRequest<DTOSalesReturnRequest> draftRequest = new SaveDraftRequest<>(dtoSalesReturnReq);
		draftRequest.setOtherInfo("xfetamandoreliance");
		CommonMobileAppsUtil.createRequest(req, res, draftRequest);
		addApprovalAndFromAppConfirmations(draftRequest);

		res.getWriter().write(CommonMobileAppsUtil.commitAndGetId(salesReturnReqWS, draftRequest, dtoSalesReturnReq));
	}

	/**
	 * Creates a sales return request for expired items from a JSON "items" array of item id and
	 * quantity. It has no source invoice, and it fails with an error when the device has no book
	 * or term configured.
	 */
	private void createMobileExpSalesReturnRequest(HttpServletRequest req, HttpServletResponse res) throws IOException {

		CommonMobileAppsUtil.createRequest(req, res, new ServiceRequest());
		// Parsed before anything is created, so malformed JSON stops the handler before a document
		// exists.
		MobileOrderDataLine[] items = NamaJSON.read(req.getParameter("items"), MobileOrderDataLine[].class);

		SalesReturnRequestWS salesReturnReqWS = (SalesReturnRequestWS) ServiceUtility.getServiceClient("SalesReturnRequest");
		DTOSalesReturnRequest dtoSalesReturnReq = (DTOSalesReturnRequest) salesReturnReqWS.createNew(CommonMobileAppsUtil.createRequest(req, res, new CreateNewRequest())).getData();

		String deviceId = req.getParameter("deviceId");
		EntityReferenceData bookRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliveryExpSalesReturnReqBooks, false, "SalesReturnRequest");
		EntityReferenceData termRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliveryExpSalesReturnReqBooks, true, "SalesReturnRequest");

		// This check comes after createNew, so a new unsaved document is built and then dropped
		// when the book or term is missing.
		if (isAnyEmptyOrNull(bookRef, termRef)) {
			ServletsUtils.sendErrorForMobileApp(req, res, null, "لا يمكن العثور على دفتر و توجيه لأمر ارتجاع أصناف مبيعات منتهبة الصلاحية", "Can not find book and term for Expired Items Sales Return Request");
			return;
		}

		ActionContext context = new ActionContext();

		CommonMobileAppsUtil.updateDimensions(dtoSalesReturnReq, context, bookRef);

		// Lines are added after the dimensions. The term falls back to the configured one only
		// when still empty.
		updateExpSalesReturn(items, dtoSalesReturnReq);

		if (isEmptyOrNull(dtoSalesReturnReq.getTerm())) {
			dtoSalesReturnReq.setTerm(termRef);
		}


		SaveDraftRequest<DTOSalesReturnRequest> draftRequest = new SaveDraftRequest<>(dtoSalesReturnReq);
		draftRequest.setOtherInfo("xfetamandoreliance");
		CommonMobileAppsUtil.createRequest(req, res, draftRequest);
		addApprovalAndFromAppConfirmations(draftRequest);

		res.getWriter().write(CommonMobileAppsUtil.commitAndGetId(salesReturnReqWS, draftRequest, dtoSalesReturnReq));
	}

	/**
	 * Adds one return line per app line, with its quantity in the base unit of the item's primary
	 * UOM. For example, an item sent with quantity 3 becomes a line whose prime quantity is 3 in
	 * that base unit. Each line makes two InvItem calls: the full item for its UOM and a reference
	 * for the line.
	 */
	private void updateExpSalesReturn(MobileOrderDataLine[] items, DTOSalesReturnRequest dtoSalesReturnReq) {
		InvItemWS invItemWS = (InvItemWS) ServiceUtility.getServiceClient("InvItem");
		for (MobileOrderDataLine item : items) {
			DTOSalesReqReturnLine line = new DTOSalesReqReturnLine();
			DTOInvItem dtoInvItem = (DTOInvItem) invItemWS.findByID(new FindByIDRequest("InvItem", item.getNamaId())).getData();

			EntityReferenceData invItemRef = (EntityReferenceData) invItemWS.findRefById(new ByIdRequest("InvItem", item.getNamaId())).getData();
			line.setItem(DTOInvItemRef.fromItem(invItemRef));
			line.setQuantity(new DTOUserQuantity());
			// updateNulls fills the nested quantity objects so the getter chain below reaches the
			// prime quantity.
			line.getQuantity().updateNulls();
			line.getQuantity().getQuantity().getPrimeQty().setUom(dtoInvItem.getPrimaryUOM().getBaseUnit());
			line.getQuantity().getQuantity().getPrimeQty().setValue(item.getQuantity());

			dtoSalesReturnReq.getDetails().add(line);
		}
	}

	/**
	 * Creates an item request from a JSON "items" array. It checks the device's book and term
	 * before any lines are added, then commits the request and writes its id.
	 */
	private void createMobileItemRequest(HttpServletRequest req, HttpServletResponse res) throws IOException {

		CommonMobileAppsUtil.createRequest(req, res, new ServiceRequest());
		MobileOrderDataLine[] items = NamaJSON.read(req.getParameter("items"), MobileOrderDataLine[].class);

		ItemRequestWS ws = (ItemRequestWS) ServiceUtility.getServiceClient("ItemRequest");
		DTOItemRequest dtoItemRequest = (DTOItemRequest) ws.createNew(CommonMobileAppsUtil.createRequest(req, res, new CreateNewRequest())).getData();
		// The draft request is prepared before the book and term lookup. When the lookup fails,
		// the error is sent and nothing is saved.
		SaveDraftRequest<DTOItemRequest> draftRequest = CommonMobileAppsUtil.createRequest(req, res, new SaveDraftRequest<>(dtoItemRequest));
		draftRequest.setOtherInfo("xfetamandoreliance");

		String deviceId = req.getParameter("deviceId");
		EntityReferenceData bookRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliveryItemRequestBooks, false, "ItemRequest");
		EntityReferenceData termRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliveryItemRequestBooks, true, "ItemRequest");

		if (isAnyEmptyOrNull(bookRef, termRef)) {
			ServletsUtils.sendErrorForMobileApp(req, res, null, "لا يمكن العثور على دفتر و توجيه لطلب صنف", "Can not find book and term for Item Request");
			return;
		}

		CommonMobileAppsUtil.updateDimensions(dtoItemRequest, null, bookRef);
		// Unlike the return handlers, the configured term is always set here.
		dtoItemRequest.setTerm(termRef);

		InvItemWS invItemWS = (InvItemWS) ServiceUtility.getServiceClient("InvItem");
		// Lines are built the same way as in updateExpSalesReturn, in the base unit of each item's
		// primary UOM.
		for (MobileOrderDataLine line : items) {
			DTOItemRequestLine dtoItemRequestLine = new DTOItemRequestLine();
			DTOInvItem dtoInvItem = (DTOInvItem) invItemWS.findByID(new FindByIDRequest("InvItem", line.getNamaId())).getData();

			EntityReferenceData invItemRef = (EntityReferenceData) invItemWS.findRefById(new ByIdRequest("InvItem", line.getNamaId())).getData();
			dtoItemRequestLine.setItem(DTOInvItemRef.fromItem(invItemRef));
			dtoItemRequestLine.setQuantity(new DTOUserQuantity());
			dtoItemRequestLine.getQuantity().updateNulls();
			dtoItemRequestLine.getQuantity().getQuantity().getPrimeQty().setUom(dtoInvItem.getPrimaryUOM().getBaseUnit());
			dtoItemRequestLine.getQuantity().getQuantity().getPrimeQty().setValue(line.getQuantity());

			dtoItemRequest.getDetails().add(dtoItemRequestLine);
		}

		addApprovalAndFromAppConfirmations(draftRequest);

		res.getWriter().write(CommonMobileAppsUtil.commitAndGetId(ws, draftRequest, dtoItemRequest));
	}

	/**
	 * Creates a sales order from a JSON "items" array and responds with a JSON map holding the
	 * order's net value and id instead of a bare id.
	 */
	private void createMobileSalesOrder(HttpServletRequest req, HttpServletResponse res) throws IOException {

		CommonMobileAppsUtil.createRequest(req, res, new ServiceRequest());
		MobileOrderDataLine[] items = NamaJSON.read(req.getParameter("items"), MobileOrderDataLine[].class);

		SalesOrderWS ws = (SalesOrderWS) ServiceUtility.getServiceClient("SalesOrder");
		DTOSalesOrder dtoSalesOrder = (DTOSalesOrder) ws.createNew(CommonMobileAppsUtil.createRequest(req, res, new CreateNewRequest())).getData();
		SaveDraftRequest<DTOSalesOrder> draftRequest = CommonMobileAppsUtil.createRequest(req, res, new SaveDraftRequest<>(dtoSalesOrder));
		draftRequest.setOtherInfo("xfetamandoreliance");

		String deviceId = req.getParameter("deviceId");
		EntityReferenceData bookRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliverySalesOrderBooks, false, "SalesOrder");
		EntityReferenceData termRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliverySalesOrderBooks, true, "SalesOrder");

		if (isAnyEmptyOrNull(bookRef, termRef)) {
			// The error text for a missing sales order book or term is passed as written.
			ServletsUtils.sendErrorForMobileApp(req, res, null, "لا يمكن إيجاد دفتر و توجيه لطلب صنف", "Can not find book and term for Item Request");
			return;
		}

		CommonMobileAppsUtil.updateDimensions(dtoSalesOrder, null, bookRef);
		dtoSalesOrder.setTerm(termRef);


		// When the current user is linked to an entity of another type, or to none, the order
		// keeps whatever customer createNew gave it.
		EntityReferenceData relatedEntity = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class).fetchCurrentUserRelatedEntity(new ServiceRequest()).getData();
		if (relatedEntity != null && areEqual(relatedEntity.getEntityType(), "Customer")) {
			dtoSalesOrder.setCustomer(relatedEntity);
		}

		InvItemWS invItemWS = (InvItemWS) ServiceUtility.getServiceClient("InvItem");
		for (MobileOrderDataLine line : items) {
			DTOSalesOrderLine dtoSalesOrderLine = new DTOSalesOrderLine();
			DTOInvItem dtoInvItem = (DTOInvItem) invItemWS.findByID(new FindByIDRequest("InvItem", line.getNamaId())).getData();

			EntityReferenceData invItemRef = (EntityReferenceData) invItemWS.findRefById(new ByIdRequest("InvItem", line.getNamaId())).getData();
			dtoSalesOrderLine.setItem(DTOInvItemRef.fromItem(invItemRef));
			// updateNulls on the whole order line prepares the quantity chain used on the next two
			// lines.
			dtoSalesOrderLine.updateNulls();
			dtoSalesOrderLine.getQuantity().getQuantity().getPrimeQty().setUom(dtoInvItem.getPrimaryUOM().getBaseUnit());
			dtoSalesOrderLine.getQuantity().getQuantity().getPrimeQty().setValue(line.getQuantity());

			dtoSalesOrder.getDetails().add(dtoSalesOrderLine);
		}

		addApprovalAndFromAppConfirmations(draftRequest);

		Map<String, Object> map = new HashMap<>();
		// The order is reassigned to the DTO returned by saveDraftOrCommit, with false as its
		// flag, so netValue and id are read from that returned object rather than the local one.
		dtoSalesOrder = CommonMobileAppsUtil.saveDraftOrCommit(ws, draftRequest, dtoSalesOrder, false);
		map.put("netValue", dtoSalesOrder.getMoney().getNetValue());
		map.put("id", dtoSalesOrder.getId());
		NamaJSON.write(res, map);
	}

	/**
	 * Looks up a driver by employee code and returns both names and the employee id. An error is
	 * sent when the reference does not resolve.
	 */
	private void findDriverInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		setEncodingToHTMLUTF8(resp);
		String driverCode = req.getParameter("driverCode");
		EmployeeWS ws = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
		EntityReferenceData employee = (EntityReferenceData) ws.findRefByBusinessCode(new ByCodeRequest("Employee", driverCode)).getData();
		// The business-code lookup gives only a reference, which is resolved to the full employee
		// for the names.
		DTOEmployee dtoEmployee = (DTOEmployee) ActionContextUtils.getReference(new ActionContext(), employee);
		if (isEmptyOrNull(dtoEmployee)) {
			ServletsUtils.sendErrorForMobileApp(req, resp, null, "لا يمكن العثور على سائق كوده " + driverCode, "Can not find driver with the code " + driverCode);
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("name1", dtoEmployee.getName1());
		map.put("name2", dtoEmployee.getName2());
		map.put("empId", dtoEmployee.getId());

		NamaJSON.write(req, resp, map);
	}

	/**
	 * Passes the map returned by the basic utility service's fetchMobileUserData straight through
	 * as JSON.
	 */
	private void fetchUserData(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		setEncodingToHTMLUTF8(resp);
		BasicUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		MapResult<String, String> result = utilityWS.fetchMobileUserData(new ServiceRequest());
		resp.getWriter().write(NamaJSON.toString(result.getData()));
	}

	/**
	 * Returns the report lines and report group lines of the apps configuration. No request
	 * parameter is read.
	 */
	private void findUserInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOAPPSConfiguration appsConfig = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);

		Map<String, Object> map = new HashMap<>();
		map.put("reports", appsConfig.getReportLines());
		map.put("reportGroups", appsConfig.getReportGroupLines());
		NamaJSON.write(resp, map);
	}

	/**
	 * Creates a sales return against the invoice named by invoiceCode, but only within seven days
	 * of the invoice value date. The returnedItems JSON map of item id to quantity decides which
	 * lines are returned and with what quantity.
	 */
	private void createSalesReturn(HttpServletRequest req, HttpServletResponse res) throws IOException {
		CommonMobileAppsUtil.createRequest(req, res, new ServiceRequest());
		String invoiceCode = req.getParameter("invoiceCode");

		SalesInvoiceWS ws = (SalesInvoiceWS) ServiceUtility.getServiceClient("SalesInvoice");
		EntityReferenceData salesInvoice = (EntityReferenceData) ws.findRefByBusinessCode(new ByCodeRequest("SalesInvoice", invoiceCode)).getData();
		if (isEmptyOrNull(salesInvoice)) {
			ServletsUtils.sendErrorForMobileApp(req, res, null, "لا يمكن العثور على فاتورة مبيعات كودها " + invoiceCode, "Can not find sales invoice with the code " + invoiceCode);
			return;
		}
		// The difference is converted to whole days, with truncation. For example, 7 days and 20
		// hours gives 7 and passes, while 8 days gives 8 and is rejected. A value date in the
		// future gives a negative number and passes.
		Long valueDate = TimeUnit.DAYS.convert(new Date().getTime() - salesInvoice.getValueDate().getTime(), TimeUnit.MILLISECONDS);
		if (valueDate > 7) {
			ServletsUtils.sendErrorForMobileApp(req, res, null, " التاريخ الفعلي للفاتورة هو " + String.valueOf(salesInvoice.getValueDate()) + " و هذا أفدم من التاريخ الحالي ", "The invoice value date is " + String.valueOf(salesInvoice.getValueDate()) + ", it is seven days older now");
			return;
		}

		SalesReturnWS salesReturnWS = (SalesReturnWS) ServiceUtility.getServiceClient("SalesReturn");
		DTOSalesReturn dtoSalesReturn = (DTOSalesReturn) salesReturnWS.createNew(CommonMobileAppsUtil.createRequest(req, res, new CreateNewRequest())).getData();

		String deviceId = req.getParameter("deviceId");
		// The boolean picks the book (false) or the term (true) from the device's sales return
		// books.
		EntityReferenceData bookRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliverySalesReturnBooks, false, "SalesReturn");
		EntityReferenceData termRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliverySalesReturnBooks, true, "SalesReturn");

		ActionContext context = new ActionContext();
		CommonMobileAppsUtil.updateDimensions(dtoSalesReturn, context, bookRef);

		// A raw Map is read from the JSON. Its keys are item ids and its values quantity strings,
		// as updateSalesReturnAndRequest expects, and an empty map keeps every invoice line
		// unchanged.
		Map returnedItems = NamaJSON.read(req.getParameter("returnedItems"), Map.class);
		updateSalesReturnAndRequest(salesInvoice, dtoSalesReturn, returnedItems);

		if (isEmptyOrNull(dtoSalesReturn.getTerm())) {
			dtoSalesReturn.setTerm(termRef);
		}

		SaveDraftRequest<DTOSalesReturn> draftRequest = new SaveDraftRequest<>(dtoSalesReturn);
		draftRequest.setOtherInfo("xfetamandoreliance");
		CommonMobileAppsUtil.createRequest(req, res, draftRequest);
		addApprovalAndFromAppConfirmations(draftRequest);

		res.getWriter().write(CommonMobileAppsUtil.commitAndGetId(salesReturnWS, draftRequest, dtoSalesReturn));
	}

	/**
	 * Fills a sales return or a sales return request from the invoice through the supply chain
	 * createSCDocFromDoc call, with detail copying forced. The target entity type follows the
	 * runtime class of the document. Lines are added first, then every returned header entry is
	 * written onto the document by property name.
	 */
	private void updateSalesReturnAndRequest(EntityReferenceData salesInvoice, DTOAbsSalesReturn dtoAbsSalesReturn, Map<String, String> returnedItems) {
		dtoAbsSalesReturn.setFromDoc(salesInvoice);
		SupplyChainUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		DTOCreateSCDocFromDocParams request = new DTOCreateSCDocFromDocParams();
		request.setFromDoc(salesInvoice);
		request.setForceCopyDetails(true);
		request.setOriginType("SalesInvoice");
		// Only these two subclasses set an entity type. Any other DTOAbsSalesReturn is sent with
		// none.
		if (dtoAbsSalesReturn instanceof DTOSalesReturn)
			request.setEntityType("SalesReturn");
		else if (dtoAbsSalesReturn instanceof DTOSalesReturnRequest)
			request.setEntityType("SalesReturnRequest");
		GetResult<DTOCreateSCDocFromDocResult> result = utilityWS.createSCDocFromDoc(new SendRequest<>(request));

		List<DTOSalesLine> returnLines = toRealList(result.getData().getDetails());
		if (isNotEmptyOrNull(returnedItems)) {
			// Only lines whose item id is a key of the map are kept. For example, with {"A":"2"}
			// and invoice lines A×5 and B×1, the result is one line for A with prime quantity 2.
			// If two invoice lines share item A, both are kept and each is set to 2.
			returnLines = returnLines.stream().filter(l -> returnedItems.containsKey(l.getItem().getItem().getId())).collect(Collectors.toList());
			returnLines.forEach(line -> {
				String qty = returnedItems.get(line.getItem().getItem().getId());
				line.updatePrimaryQty(tryParseDecimal(qty));
			});
		}


		dtoAbsSalesReturn.getDetails().addAll(returnLines);

		// Header keys must match property names of the return document. Because this runs last,
		// the copied values overwrite fields set earlier, including those from updateDimensions.
		for (Entry<String, Object> entry : result.getData().getHeader().entrySet()) {
			ReflectionUtils.setProperty(dtoAbsSalesReturn, entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Returns the invoice's remaining amount and currency so the app can offer a receipt amount.
	 */
	private void findInvReceiptAmount(HttpServletRequest req, HttpServletResponse res) throws IOException {
		CommonMobileAppsUtil.createRequest(req, res, new ServiceRequest());
		String invoiceCode = req.getParameter("invoiceCode");

		SalesInvoiceWS ws = (SalesInvoiceWS) ServiceUtility.getServiceClient("SalesInvoice");
		// The full invoice is fetched because its money block is needed.
		DTOSalesInvoice dtoSalesInvoiceRes = (DTOSalesInvoice) ws.findByBusinessCode(new FindByBusinessCodeRequest("SalesInvoice", invoiceCode)).getData();
		if (isEmptyOrNull(dtoSalesInvoiceRes)) {
			ServletsUtils.sendErrorForMobileApp(req, res, null, "لا يمكن العثور على فاتورة مبيعات كودها " + invoiceCode, "Can not find sales invoice with the code " + invoiceCode);
			return;
		}
		BigDecimal remaining = dtoSalesInvoiceRes.getMoney().getRemaining();
		EntityReferenceData currency = dtoSalesInvoiceRes.getMoney().getCurrency();
		Map<String, Object> map = new HashMap<>();
		map.put("remaining", remaining);
		map.put("currency", currency);
		NamaJSON.write(res, map);
	}

	private void findInvoiceItems(HttpServletRequest req, HttpServletResponse res) throws IOException {
		CommonMobileAppsUtil.createRequest(req, res, new ServiceRequest());
		String invoiceCode = req.getParameter("invoiceCode");

		SalesInvoiceWS ws = (SalesInvoiceWS) ServiceUtility.getServiceClient("SalesInvoice");
		DTOSalesInvoice dtoSalesInvoiceRes = (DTOSalesInvoice) ws.findByBusinessCode(new FindByBusinessCodeRequest("SalesInvoice", invoiceCode)).getData();
		if (isEmptyOrNull(dtoSalesInvoiceRes)) {
			ServletsUtils.sendErrorForMobileApp(req, res, null, "لا يمكن العثور على فاتورة مبيعات كودها " + invoiceCode, "Can not find sales invoice with the code " + invoiceCode);
			return;
		}

		// Sums prime quantities per item id. Duplicate items are merged by addition, so two lines
		// of item X with 2 and 3 give X → 5.
		Map<String, BigDecimal> itemMap = dtoSalesInvoiceRes.getDetails().stream().collect(Collectors.toMap(l -> l.getItem().getItem().getId(), DTOSalesInvoiceLine::fetchPrimeQtyValue, BigDecimal::add));

		Map<String, Object> map = new HashMap<>();
		map.put("itemMap", itemMap);
		NamaJSON.write(res, map);
	}

	/**
	 * Creates an electronic receipt voucher for a paidAmount. The customer comes from
	 * customerCode, from invoiceCode, or from both. When both are given, the invoice step runs
	 * second, so its customer, subsidiary, currency and rate win. When neither is given, updateRV
	 * never runs and the voucher keeps what createNew gave it.
	 */
	private void createReceiptVoucher(HttpServletRequest req, HttpServletResponse res) throws IOException {

		CommonMobileAppsUtil.createRequest(req, res, new ServiceRequest());

		ElectronicReceiptVoucherWS receiptVoucherWS = (ElectronicReceiptVoucherWS) ServiceUtility.getServiceClient("ElectronicReceiptVoucher");
		DTOElectronicReceiptVoucher dtoReceiptVoucher = (DTOElectronicReceiptVoucher) receiptVoucherWS.createNew(CommonMobileAppsUtil.createRequest(req, res, new CreateNewRequest())).getData();


		// This money object is shared by both updateRV calls, so the second call rewrites the same
		// amount.
		DTOTransactionMoney amount = new DTOTransactionMoney();
		EntityReferenceData customer = null;
		EntityReferenceData subsidiary = null;

		String paidAmount = req.getParameter("paidAmount");

		String customerCode = req.getParameter("customerCode");
		if (isNotEmptyOrNull(customerCode)) {
			CustomerWS ws = (CustomerWS) ServiceUtility.getServiceClient("Customer");
			DTOCustomer dtoCustomer = (DTOCustomer) ws.findByBusinessCode(new FindByBusinessCodeRequest("Customer", customerCode)).getData();
			if (isEmptyOrNull(dtoCustomer)) {
				ServletsUtils.sendErrorForMobileApp(req, res, null, "لا يمكن العثور على عميل كوده " + customerCode, "Can not find customer with the code " + customerCode);
				return;
			}
			// The subsidiary used for a customer without an invoice is the customer's main
			// subsidiary account.
			customer = dtoCustomer.toRef();
			subsidiary = dtoCustomer.getSubsidiaryAccounts().getMainAccount();

			updateRV(dtoReceiptVoucher, null, amount, req, paidAmount, customer, subsidiary);
		}

		String invoiceCode = req.getParameter("invoiceCode");
		if (isNotEmptyOrNull(invoiceCode)) {
			SalesInvoiceWS ws = (SalesInvoiceWS) ServiceUtility.getServiceClient("SalesInvoice");
			DTOSalesInvoice dtoSalesInvoiceRes = (DTOSalesInvoice) ws.findByBusinessCode(new FindByBusinessCodeRequest("SalesInvoice", invoiceCode)).getData();
			if (isEmptyOrNull(dtoSalesInvoiceRes)) {
				ServletsUtils.sendErrorForMobileApp(req, res, null, "لا يمكن العثور على فاتورة مبيعات كودها " + invoiceCode, "Can not find sales invoice with the code " + invoiceCode);
				return;
			}
			// An invoice replaces any customer and subsidiary taken from customerCode.
			customer = dtoSalesInvoiceRes.getCustomer();
			subsidiary = dtoSalesInvoiceRes.getSubsidiary();

			updateRV(dtoReceiptVoucher, dtoSalesInvoiceRes, amount, req, paidAmount, customer, subsidiary);
		}

		SaveDraftRequest<DTOElectronicReceiptVoucher> draftRequest = CommonMobileAppsUtil.createRequest(req, res, new SaveDraftRequest<>(dtoReceiptVoucher));
		draftRequest.setOtherInfo("xfetamandoreliance");

		// The related subsidiary is the customer when present, otherwise the subsidiary, which is
		// the same rule updateRV applies.
		EntityReferenceData relatedSubsidiary = getFirstNotEmptyObj(customer, subsidiary);
		dtoReceiptVoucher.setRelatedSubsidiary(relatedSubsidiary);

		DTOFindSubsidiaryOwnerRequest subsidiaryOwnerRequest = new DTOFindSubsidiaryOwnerRequest(relatedSubsidiary);

		AccountingUtilityWS accountservice = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class, "accounting");

		SendRequest<DTOFindSubsidiaryOwnerRequest> sendRequest = new SendRequest<>(subsidiaryOwnerRequest);
		accountservice.findSubsidiaryOwnerAccounts(sendRequest);

		addApprovalAndFromAppConfirmations(draftRequest);

		res.getWriter().write(CommonMobileAppsUtil.commitAndGetId(receiptVoucherWS, draftRequest, dtoReceiptVoucher));
	}

	/**
	 * Fills the voucher's source invoice, book, term and dimensions, related subsidiary, amount,
	 * currency, rate and collector. It stops early when the term does not resolve or has no term
	 * config, which leaves the amount and related subsidiary unset.
	 */
	private void updateRV(DTOElectronicReceiptVoucher dtoReceiptVoucher, DTOSalesInvoice invoice, DTOTransactionMoney amount, HttpServletRequest req, String paidAmount, EntityReferenceData customer, EntityReferenceData subsidiary) {

		// With an invoice, its customer and subsidiary replace the passed-in values, and the
		// source document reference carries the current time.
		if (isNotEmptyOrNull(invoice)) {
			dtoReceiptVoucher.setFromDoc(new EntityReferenceData("SalesInvoice", invoice.getId(), invoice.getCode(), new Date()));
			customer = invoice.getCustomer();
			subsidiary = invoice.getSubsidiary();
		}

		String deviceId = req.getParameter("deviceId");
		EntityReferenceData bookRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliveryReceiptVoucherBooks, false, "ElectronicReceiptVoucher");
		EntityReferenceData termRef = CommonMobileAppsUtil.fetchBookOrTerm(deviceId, GeneratedDTOAPPSConfiguration::getDeliveryReceiptVoucherBooks, true, "ElectronicReceiptVoucher");

		ActionContext context = new ActionContext();
		CommonMobileAppsUtil.updateDimensions(dtoReceiptVoucher, context, bookRef);

		dtoReceiptVoucher.setTerm(termRef);
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(context, termRef);
		if (isEmptyOrNull(documentTerm)) {
			return;
		}
		// The term config must be the electronic receipt voucher kind for this cast.
		DTOElectronicRVTermConfig term = (DTOElectronicRVTermConfig) toRealObject(documentTerm.getTermConfig());
		if (isEmptyOrNull(term)) {
			return;
		}

		EntityReferenceData relatedSubsidiary = getFirstNotEmptyObj(customer, subsidiary);
		dtoReceiptVoucher.setRelatedSubsidiary(relatedSubsidiary);

		amount.setValue(new DTOMoney());
		// paidAmount is parsed here and again below. A missing or empty value gives zero.
		amount.getValue().setAmount(toZeroIfNull(tryParseDecimal(paidAmount)));
		dtoReceiptVoucher.setAmount(amount);

		BigDecimal rvPaidAmount = toZeroIfNull(tryParseDecimal(paidAmount));
		dtoReceiptVoucher.getAmount().getValue().setAmount(rvPaidAmount);

		BigDecimal currencyRate;
		// With an invoice, the currency and rate come from it. Otherwise the currency is the legal
		// entity's and the rate is the amount's own, which is 1 when none is set.
		if (invoice != null) {
			dtoReceiptVoucher.getAmount().getValue().setCurrency(invoice.getMoney().getCurrency());
			currencyRate = invoice.getMoney().getCurrencyRate();
		} else {
			BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
			dtoReceiptVoucher.getAmount().getValue().setCurrency(((EntityReferenceData) ws.findLegalEntityCurrency(new SendRequest(dtoReceiptVoucher.getLegalEntity())).getData()));
			currencyRate = toOneIfNull(dtoReceiptVoucher.getAmount().getRate());
		}

		String employeeId = req.getParameter("employeeId");
		EmployeeWS employeeWS = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
		DTOEmployee employee = (DTOEmployee) employeeWS.findByID(new FindByIDRequest("Employee", employeeId)).getData();
		// The employee named by employeeId is attached only when flagged as a collector.
		if (employee != null && employee.getCollector()) {
			dtoReceiptVoucher.setEmployee(employee.toRef());
		}

		// Local amount is paid amount times rate. For example, 100 × 3.75 gives 375.00 in
		// BigDecimal arithmetic.
		dtoReceiptVoucher.getAmount().setLocalAmount(rvPaidAmount.multiply(currencyRate));
		dtoReceiptVoucher.getAmount().setRate(currencyRate);
	}


	/**
	 * Submits a check-in or check-out for a delivery line with the device location, and writes the
	 * service's success flag.
	 */
	private void checkInOut(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest());
		MobileElectronicAttendance attendance = NamaJSON.read(req.getParameter("checkInOut"), MobileElectronicAttendance.class);
		DTOMobDeliveryTimeCheckLine checkInOut = new DTOMobDeliveryTimeCheckLine();
		DTOAddress address = new DTOAddress();
		address.setAddress2(attendance.getAttendanceAddress());
		// The location is stored as "lat,lon", which is the format createLatLngPoint parses.
		address.setMapLocation(attendance.getAttendanceLat() + "," + attendance.getAttendanceLon());
		// Boolean.valueOf gives true only for "true" in any letter case. Any other value, or a
		// missing parameter, records a departure.
		checkInOut.setIsCheckIn(Boolean.valueOf(req.getParameter("isCheckIn")));
		if (checkInOut.getIsCheckIn()) {
			checkInOut.setAttendanceLocation(address);
		} else {
			checkInOut.setDepartureLocation(address);
		}
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		checkInOut.setMobDoc(EntityReferenceData.id("MobDeliveryDoc", req.getParameter("mobDocId")));
		checkInOut.setDeliveryLineId(req.getParameter("lineId"));
		String deliverToId = req.getParameter("deliverToId");

		// The deliver-to reference carries only the id. It is omitted when no deliverToId is sent.
		if (isNotEmptyOrNull(deliverToId)) {
			EntityReferenceData deliverTo = new EntityReferenceData();
			deliverTo.setId(deliverToId);
			checkInOut.setDeliverTo(deliverTo);
		}
		ServiceResponse serviceResponse = ws.submitCheckInOut(new SendRequest<>(checkInOut));
		NamaJSON.write(req, resp, serviceResponse.succeded());
	}

	/**
	 * Submits a courier move: a location read from JSON, the mobile delivery document, and a JSON
	 * list of the line ids the move applies to.
	 */
	private void courierMove(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest());
		DTOMobDeliveryTimeCheckLine move = new DTOMobDeliveryTimeCheckLine();
		move.setMoveLocation(NamaJSON.read(req.getParameter("moveLocation"), DTOAddress.class));
		move.setMobDoc(EntityReferenceData.id("MobDeliveryDoc", req.getParameter("mobDocId")));
		CourierMoveRequest moveRequest = new CourierMoveRequest();
		moveRequest.setMove(move);
		moveRequest.setLineIds(NamaJSON.readList(req.getParameter("lineIds"), String.class));
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		ServiceResponse serviceResponse = ws.submitCourierMove(new SendRequest<>(moveRequest));
		NamaJSON.write(req, resp, serviceResponse.succeded());
	}

	/**
	 * Lists the courier time checks for a JSON list of mobile document ids and returns them with
	 * their count.
	 */
	private void listTimeChecks(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		SendRequest<CourierTimeChecksRequest> request = CommonMobileAppsUtil.createRequest(req, resp, new SendRequest());
		CourierTimeChecksRequest timeChecksRequest = new CourierTimeChecksRequest();
		List<String> mobDocIds = NamaJSON.readList(req.getParameter("mobDocIds"), String.class);
		timeChecksRequest.setMobDocIds(mobDocIds);


		request.setData(timeChecksRequest);
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		ListResult<DTOMobDeliveryTimeCheckLine> listResult = ws.listCourierTimeChecks(request);
		List<DTOMobDeliveryTimeCheckLine> timeChecks = listResult.getList();
		Map<String, Object> map = new HashMap<>();
		map.put("timeChecks", timeChecks);
		map.put("recordsCount", timeChecks.size());
		NamaJSON.write(resp, map);
	}

	/**
	 * Updates a delivery line sent as JSON. The id always comes from the namaId parameter,
	 * replacing any id in the JSON.
	 */
	private void updateMobDeliveryLine(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest());
		DTOMobDeliveryDocLine line = NamaJSON.read(req.getParameter("mobDeliveryDocLine"), DTOMobDeliveryDocLine.class);
		line.setId(req.getParameter("namaId"));
		// The uploaded voice attachment, if any, is combined by toLargeData with the line's
		// current one, using a default file name.
		line.setVoiceAttachment(toLargeData(readVoiceAttachment(req), line.getVoiceAttachment(), "voice-attachment.wav"));
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		ServiceResponse result = ws.updateMobDeliveryLine(new SendRequest<>(line));
		NamaJSON.write(resp, result.succeded());
	}

	/**
	 * Returns null when the voiceAttachment parameter is missing or empty, otherwise the
	 * attachment parsed from its JSON.
	 */
	private MobileAttachment readVoiceAttachment(HttpServletRequest req) throws IOException {
		String voiceAttachment = req.getParameter("voiceAttachment");
		if (isEmptyOrNull(voiceAttachment)) {
			return null;
		}
		return NamaJSON.read(voiceAttachment, MobileAttachment.class);
	}

	/**
	 * Returns the selectable values for the given filter type under the request's criteria,
	 * together with their count.
	 */
	private void listOrdersFilterValues(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		DeliveryOrdersFilterRequest filter = new DeliveryOrdersFilterRequest();
		filter.setFilterType(req.getParameter("filterType"));
		filter.setCriteria(CommonMobileAppsUtil.criteriaFromRequest(req));
		SendRequest<DeliveryOrdersFilterRequest> request = CommonMobileAppsUtil.createRequest(req, resp, new SendRequest());
		request.setData(filter);

		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		ListResult<EntityReferenceData> listResult = ws.listDriverOrdersFilterValues(request);
		Map<String, Object> map = new HashMap<>();
		List<EntityReferenceData> values = listResult.getList();
		map.put("values", values);
		map.put("recordsCount", values.size());
		NamaJSON.write(resp, map);
	}

	/**
	 * Lists the courier's undelivered lines by filter type and value, stage and criteria, one page
	 * at a time.
	 */
	private void listMobDeliveryUndeliveredLines(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		DeliveryOrdersFilterRequest filter = new DeliveryOrdersFilterRequest();
		// A missing or zero page size becomes 10, and the page defaults to 0.
		filter.setPageSize(getFirstNotEmptyOrZero(ObjectChecker.tryParseInt(req.getParameter("pageSize")), 10));
		filter.setPage(getFirstNotEmptyOrZero(ObjectChecker.tryParseInt(req.getParameter("page")), 0));
		filter.setFilterType(req.getParameter("filterType"));
		filter.setFilterValue(req.getParameter("filterValue"));
		filter.setStage(req.getParameter("stage"));
		filter.setCriteria(CommonMobileAppsUtil.criteriaFromRequest(req));
		SendRequest<DeliveryOrdersFilterRequest> request = CommonMobileAppsUtil.createRequest(req, resp, new SendRequest());
		request.setData(filter);

		ListResult<DTOMobDeliveryDocLine> listResult = ws.listUndeliveredDriverOrdersFiltered(request);
		Map<String, Object> map = new HashMap<>();
		List<DTOMobDeliveryDocLine> docLines = listResult.getList();
		map.put("orders", docLines);
		map.put("recordsCount", docLines.size());
		NamaJSON.write(resp, map);
	}

	/**
	 * Returns the courier's undelivered orders in driving order from the courier's address, with
	 * the customers' map points in the same order.
	 */
	private void arrangeOrders(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOAddress address = NamaJSON.read(req.getParameter("address"), DTOAddress.class);
		String googleMapsApiKey = findGoogleMapsApiKey();

		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		ArrangeOrderRequest arrangeRequest = new ArrangeOrderRequest();
		// orderIds is a bracketed list. The first and last characters are cut, then the rest is
		// split on commas, trimmed, emptied of blanks and deduplicated, so "[a, b, , a]" becomes
		// [a, b].
		arrangeRequest.setOrdersIds(Arrays.asList(req.getParameter("orderIds").substring(1, req.getParameter("orderIds").length() - 1).split(",")).stream().map(String::trim).filter(ObjectChecker::isNotEmptyOrNull).distinct().collect(Collectors.toList()));
		arrangeRequest.setPageSize(getFirstNotEmptyOrZero(ObjectChecker.tryParseInt(req.getParameter("pageSize")), 10));
		arrangeRequest.setPage(getFirstNotEmptyOrZero(ObjectChecker.tryParseInt(req.getParameter("page")), 0));
		SendRequest<ArrangeOrderRequest> request = CommonMobileAppsUtil.createRequest(req, resp, new SendRequest());
		request.setData(arrangeRequest);
		ListResult<DTOMobDeliveryDocLine> listResult = ws.listUndeliveredDriverOrdersWithIds(request);

		List<DTOMobDeliveryDocLine> docLines = new ArrayList<>();
		List<LatLng> routeLocations = new ArrayList<>();
		// Without an API key (findGoogleMapsApiKey gives "") or without an address, the response
		// holds no orders and no route, even though the orders were fetched.
		if (areAllNotEmptyOrNull(googleMapsApiKey, address)) {
			ActionContext context = new ActionContext();
			docLines = arrangeOrders(listResult.getList(), address, googleMapsApiKey);
			for (DTOMobDeliveryDocLine docLine : docLines) {
				// Each order's deliver-to customer must resolve and have a contact address. Points
				// are added in arranged order, so routeLocations[i] belongs to orders[i].
				DTOCustomer customer = ActionContextUtils.getReference(context, docLine.getDeliverTo());
				LatLng point = createLatLngPoint(customer.getContactInfo().getAddress().getMapLocation());

				routeLocations.add(point);
			}
		}

		Map<String, Object> map = new HashMap<>();
		map.put("orders", docLines);
		map.put("routeLocations", routeLocations);
		map.put("recordsCount", docLines.size());
		NamaJSON.write(resp, map);
	}

	/**
	 * Parses a "lat,lng" string, e.g. "24.7,46.6" gives lat 24.7 and lng 46.6. An empty value
	 * returns a point with default fields. Text without a comma, or with non-numeric parts, makes
	 * the parse throw.
	 */
	public static LatLng createLatLngPoint(String mapLocation) {
		LatLng point = new LatLng();
		if (isEmptyOrNull(mapLocation)) {
			return point;
		}

		point.lat = Double.parseDouble(mapLocation.split(",")[0]);
		point.lng = Double.parseDouble(mapLocation.split(",")[1]);
		return point;
	}

	/**
	 * A null key is turned into "" so callers need only one emptiness check.
	 */
	private static String findGoogleMapsApiKey() {
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		String googleMapsApiKey = config.getInfo().getGoogleMapsApiKey();
		if (isEmptyOrNull(googleMapsApiKey)) {
			return "";
		} else {
			return googleMapsApiKey;
		}
	}

	/**
	 * Guarded by orToolsLoadLock. Because the flag is static, the library is loaded at most once
	 * per class loader.
	 */
	private static boolean orToolsLoaded = false;
	private static final Object orToolsLoadLock = new Object();

	/**
	 * Extracts the OR-Tools JNI library for Windows or Linux from the classpath into ortoolsdll/
	 * under the working directory and loads it. Any other platform throws. An existing file is
	 * reused as is and is not compared with the resource.
	 */
	private static void loadOrToolsDLL() {
		synchronized (orToolsLoadLock) {
			if (orToolsLoaded) {
				return;
			}

			String path;
			if (Platform.isWindows()) {
				path = "win32-x86-64/jniortools.dll";
			} else if (Platform.isLinux()) {
				path = "linux-x86-64/libjniortools.so";
			} else {
				throw new RuntimeException("Unhandled platform, can not load ortoolsjni");
			}

			File dll = new File("ortoolsdll/" + path);
			// Creates ortoolsdll/win32-x86-64 or ortoolsdll/linux-x86-64 so the output stream can
			// open the file.
			dll.getParentFile().mkdirs();

			if (!dll.exists()) {
				try (InputStream stream = MobDeliveryAppUtil.class.getClassLoader().getResourceAsStream(path);
					 FileOutputStream outputStream = new FileOutputStream(dll)) {
					IOUtils.copy(stream, outputStream);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}

			orToolsLoaded = true;
			System.load(dll.getAbsolutePath());
		}
	}

	// for testing
	public static void main(String[] args) {
		// Loads the library and builds a one-node manager, which needs the native binding to work.
		loadOrToolsDLL();
		RoutingIndexManager manager = new RoutingIndexManager(1, 1, 0);
		System.out.println(manager.hashCode());
	}

	/**
	 * Returns the orders in the visiting order of a single-vehicle route that starts and ends at
	 * the courier's address. Node 0 is that address and node i is ordersList[i - 1].
	 */
	private List<DTOMobDeliveryDocLine> arrangeOrders(List<DTOMobDeliveryDocLine> ordersList, DTOAddress address, String googleMapsApiKey) {
		loadOrToolsDLL();

		DistanceMatrix matrix = computeDistanceMatrix(ordersList, address, googleMapsApiKey);

		if (matrix == null) {
			// can not compute distance matrix for any reason
			return ordersList;
		}

		// One node more than the orders, for the courier's start point.
		int num_nodes = ordersList.size() + 1;
		long[][] distanceMatrix = new long[num_nodes][num_nodes];

		// Copies driving distances in meters. An element without a distance costs 0.
		for (int i = 0; i < matrix.rows.length; i++) {
			DistanceMatrixRow row = matrix.rows[i];
			for (int j = 0; j < row.elements.length; j++) {
				DistanceMatrixElement element = row.elements[j];
				if (isNotEmptyOrNull(element.distance)) {
					distanceMatrix[i][j] = element.distance.inMeters;
				} else {
					distanceMatrix[i][j] = 0;
				}

				// avoid super close locations
				if (distanceMatrix[i][j] < 20) {
					// For example, a 15 m leg becomes 0, so stops that close together cost nothing
					// between each other.
					distanceMatrix[i][j] = 0;
				}
			}
		}

		// Node count, one vehicle, and start and end at node 0.
		RoutingIndexManager manager = new RoutingIndexManager(distanceMatrix.length, 1, 0);
		RoutingModel routing = new RoutingModel(manager);

		// Register the callback for transit cost
		final int transitCallbackIndex = routing.registerTransitCallback((fromIndex, toIndex) -> {
			// The solver passes internal indices, which are converted to node numbers before
			// looking up the matrix.
			int fromNode = manager.indexToNode(fromIndex);
			int toNode = manager.indexToNode(toIndex);
			return distanceMatrix[fromNode][toNode];
		});

		// Set the cost function (distance callback)
		routing.setArcCostEvaluatorOfAllVehicles(transitCallbackIndex);

		// Setting first solution heuristic.
		RoutingSearchParameters searchParameters = main.defaultRoutingSearchParameters().toBuilder().setFirstSolutionStrategy(FirstSolutionStrategy.Value.PATH_CHEAPEST_ARC).build();

		Assignment solution = routing.solveWithParameters(searchParameters);
		// PATH_CHEAPEST_ARC only builds the first solution. The walk below reads the route from
		// whatever the solver returns.
		List<Integer> route = extractRoute(routing, manager, solution);

		// Maps positions back to orders. For example, with three orders and nodes visited
		// 0,2,1,3,0, the route is [1,0,2], giving the second, first and third orders.
		return route.stream().map(ordersList::get).collect(Collectors.toList());
	}

	/**
	 * Walks the single vehicle's route from start to end, collecting node numbers minus 1 so that
	 * they match ordersList positions. The depot shows up as -1 at both ends and is removed.
	 */
	private static List<Integer> extractRoute(RoutingModel routing, RoutingIndexManager manager, Assignment solution) {
		List<Integer> route = new ArrayList<>();
		long index = routing.start(0);
		while (!routing.isEnd(index)) {
			route.add(manager.indexToNode(index) - 1);
			index = solution.value(routing.nextVar(index));
		}
		// The end node is also node 0, so the last entry is another -1.
		route.add(manager.indexToNode(routing.end(0)) - 1);
		route.remove(route.size() - 1); // remove last one
		route.remove(0); // remove first one

		return route;
	}

	/**
	 * Builds driving distances among the courier's address and every order's customer address.
	 * Origins and destinations are the same list, so the matrix is square and row and column i
	 * match node i of the solver.
	 */
	private static DistanceMatrix computeDistanceMatrix(List<DTOMobDeliveryDocLine> mapLocationLines, DTOAddress address, String googleMapsApiKey) {

		ActionContext actionContext = new ActionContext();
		List<DTOAddress> points = new ArrayList<>(mapLocationLines.size() + 1);
		// The courier's address comes first so that it becomes node 0.
		points.add(address);
		for (DTOMobDeliveryDocLine l : mapLocationLines) {
			// Each deliver-to reference must resolve to a customer with a contact address.
			DTOCustomer customer = ActionContextUtils.getReference(actionContext, l.getDeliverTo());
			points.add(customer.getContactInfo().getAddress());
		}

		// Create a list of locations
		LatLng[] locations = new LatLng[points.size()];

		for (int i = 0; i < points.size(); i++) {
			locations[i] = createLatLngPoint(points.get(i).getMapLocation());
		}

		// The Distance Matrix host is the setting google-maps-url, this machine unless it is set.
		Builder builder = new Builder().apiKey(googleMapsApiKey).baseUrlOverride(
				ObjectChecker.getFirstNotEmptyObj(GeneralSettings.getProperty("google-maps-url"), "http://localhost:8080"));
		GeoApiContext context = builder.build();
		DistanceMatrixApiRequest req = DistanceMatrixApi.newRequest(context);
		try {
			// Driving mode, with English as the language. Any failure of the call is rethrown as
			// NaMaServiceExcepption.
			return req.origins(locations).destinations(locations).language("en").mode(TravelMode.DRIVING).await();
		} catch (Exception e) {
			throw new NaMaServiceExcepption(e);
		} finally {
			// Shut down in finally so the context's request handler is released on failure as well
			// as on success.
			context.shutdown();
		}
	}

	/**
	 * Returns the map filled in the constructor itself, not a copy.
	 */
	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}
}
