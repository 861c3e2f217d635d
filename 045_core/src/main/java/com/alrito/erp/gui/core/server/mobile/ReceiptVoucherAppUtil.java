/*
 * Serves the receipt-voucher mobile app by routing action names to request handlers. Some handlers
 * list reference entities and some return accounting HTML formulas or receipt configuration. One
 * maps a posted receipt voucher onto an electronic receipt voucher document and commits it. The
 * constructor fills a name-to-handler map that getHandlers hands to the caller, which picks a
 * handler by name and passes it the servlet request and response. Saving either creates a new
 * document or loads an existing one by id, overwrites its fields from the app payload, then
 * commits, falling back to a draft save when the apps configuration allows it.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.core.server.ServletsUtils;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileCustomer;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.ElectronicReceiptVoucherWS;
import com.alrito.modules.accounting.contracts.entities.DTOElectronicReceiptVoucher;
import com.alrito.modules.basic.contracts.CurrencyWS;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.common.GeneratedDTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.details.DTOAPPReceiptBankAccLine;
import com.alrito.modules.basic.enums.MobileEntityType;
import com.alrito.modules.commonbasic.contracts.CustomerWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ReceiptVoucherAppUtil implements IServiceHandlerUtils {

	/**
	 * Action name to handler, filled once in the constructor and returned as the same live map by
	 * getHandlers, so any change a caller makes to it affects later lookups.
	 */
	private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

	public ReceiptVoucherAppUtil() {
		handlers.put("saveReceiptVoucher", this::saveReceiptVoucher);
		handlers.put("fetchHTMLFormula", this::fetchReceiptHTMLFormula);
		handlers.put("fetchMultiReceiptFormula", this::fetchMultiReceiptHTMLFormula);
		handlers.put("fetchReceiptsConfig", this::fetchReceiptsConfig);
		handlers.put("fetchOrderHTMLFormula", this::fetchOrderHTMLFormula);
		handlers.put("fetchMultiOrderHTMLFormula", this::fetchMultiOrderHTMLFormula);
		// Customers are the only listing that uses the apps-configuration criteria getter, and
		// they are wrapped as MobileCustomer; the other four listings wrap each item as a
		// MobileFileOrDocReference.
		handlers.put("listCustomersForRVApp",
				(req, resp) -> CommonMobileAppsUtil.listEntity(req, resp,
						"Customer", item -> new MobileCustomer((DTOCustomer) item),
						GeneratedDTOAPPSConfiguration::getListReceiptsCustomersCriteria, null));
		handlers.put("listCurrencies",
				(req, resp) -> CommonMobileAppsUtil.listEntity(req, resp,
						"Currency", item -> new MobileFileOrDocReference(item)));
		handlers.put("listMachines",
				(req, resp) -> CommonMobileAppsUtil.listEntity(req, resp,
						"MnMachine", item -> new MobileFileOrDocReference(item)));
		handlers.put("listMnOrders",
				(req, resp) -> CommonMobileAppsUtil.listEntity(req, resp,
						"MnOrder", item -> new MobileFileOrDocReference(item)));
		handlers.put("listMnNotice",
				(req, resp) -> CommonMobileAppsUtil.listEntity(req, resp,
						"MnNotice", item -> new MobileFileOrDocReference(item)));
	}

	/**
	 * Writes the receipts configuration from the accounting utility service as JSON, after setting
	 * the response encoding to HTML UTF-8.
	 */
	private void fetchReceiptsConfig(HttpServletRequest httpServletRequest, HttpServletResponse resp)
			throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		AccountingUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		var result = utilityWS.fetchReceiptsConfig(new SendRequest());
		NamaJSON.write(resp, result.getData());
	}

	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}

	/**
	 * The receiptVoucher request parameter must hold the voucher JSON; an empty namaId means a new
	 * document, otherwise the existing document with that id is updated.
	 */
	private void saveReceiptVoucher(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest());

		MobileReceiptVoucher receiptVoucher = NamaJSON.read(req.getParameter("receiptVoucher"),
				MobileReceiptVoucher.class);
		ElectronicReceiptVoucherWS ws = ServiceUtility.getServiceClient("ElectronicReceiptVoucher");
		DTOElectronicReceiptVoucher data;
		ActionContext context = new ActionContext();
		// For a new document the dimensions come from the book found for the device and doc type
		// (last argument false); an existing document keeps the dimensions it already has.
		if (ObjectChecker.isEmptyOrNull(receiptVoucher.getNamaId())) {
			data = ws.createNew(CommonMobileAppsUtil.createRequest(req, resp, new CreateNewRequest())).getData();
			EntityReferenceData bookRef = CommonMobileAppsUtil.fetchDocOrFileBookOrTerm(receiptVoucher.getDeviceName(),
					MobileEntityType.ElectronicReceipt.name(), receiptVoucher.getDocType(), false);
			CommonMobileAppsUtil.updateDimensions(data, context, bookRef);
		} else {
			data = ws.findByID(new FindByIDRequest("ElectronicReceiptVoucher", receiptVoucher.getNamaId())).getData();
		}

		// The app sends a bank short name, which is matched against the configured receipt bank
		// lines; the first match supplies the bank account, and no match or no name clears it.
		if (ObjectChecker.isNotEmptyOrNull(receiptVoucher.getBankAccount())) {
			DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
			data.setBankAccount(config.getElecReceiptBanks().stream()
					.filter(l -> ObjectChecker.areEqual(l.getShortName(), receiptVoucher.getBankAccount()))
					.map(DTOAPPReceiptBankAccLine::getBankAccount).findFirst().orElse(null));
		} else {
			data.setBankAccount(null);
		}

		// The same lookup as the book above but with true, which gives the term for this device
		// and doc type; it runs on both the new and the existing path.
		data.setTerm(CommonMobileAppsUtil.fetchDocOrFileBookOrTerm(receiptVoucher.getDeviceName(),
				MobileEntityType.ElectronicReceipt.name(), receiptVoucher.getDocType(), true));
		SaveDraftRequest<DTOElectronicReceiptVoucher> saveRequest = new SaveDraftRequest<>(data);
		saveRequest.setOtherInfo("xfetamandoreliance");

		data.setReceiptVoucherCode(receiptVoucher.getCode());
		data.setDeviceId(receiptVoucher.getDeviceName());

		// The customer and currency references are fetched by id from their services, while the
		// employee reference is built straight from the value the app sends.
		CustomerWS customerWS = (CustomerWS) ServiceUtility.getServiceClient("Customer");
		EntityReferenceData customer = customerWS
				.findRefById(new ByIdRequest("Customer", receiptVoucher.getCustomerNamaId())).getData();
		data.setRelatedSubsidiary(customer);
		data.setEmployee(new EntityReferenceData("Employee", receiptVoucher.getEmployee()));

		// updateNulls runs after this check and getValue is used right after it, so the amount
		// object must exist before either call.
		if (data.getAmount() == null) {
			data.setAmount(new DTOTransactionMoney());
		}

		data.getAmount().updateNulls();
		// The amount arrives as text and goes through a double, so for example "150.5" becomes
		// 150.5; text that is not a number throws NumberFormatException and nothing is saved.
		data.getAmount().getValue().setAmount(BigDecimal.valueOf(Double.parseDouble(receiptVoucher.getAmount())));

		CurrencyWS currencyWS = (CurrencyWS) ServiceUtility.getServiceClient("Currency");
		EntityReferenceData currency = currencyWS
				.findRefById(new ByIdRequest("Currency", receiptVoucher.getCurrencyNamaId())).getData();
		data.getAmount().getValue().setCurrency(currency);

		// The rate is fixed at one, so the local amount equals the entered amount, for example
		// 150.5 × 1 = 150.5.
		data.getAmount().setRate(BigDecimal.ONE);
		data.getAmount().setLocalAmount(data.getAmount().getValue().getAmount().multiply(data.getAmount().getRate()));
		data.setCash(receiptVoucher.getCash());

		data.setDocType(receiptVoucher.getDocType());
		data.setCheckNumber(receiptVoucher.getCheckNumber());
		data.setBankName(receiptVoucher.getBankName());
		data.setPrinted(receiptVoucher.getPrinted());
		data.setReceiptPrintCount(receiptVoucher.getPrintCount());

		data.setCreatedAt(CommonMobileAppsUtil.parseToDate(receiptVoucher.getCreatedAt()));
		data.setPaperDueDate(CommonMobileAppsUtil.parseToDate(receiptVoucher.getPaperDueDate()));
		// The same remarks text fills both the narration and the remarks fields.
		data.setNarration(receiptVoucher.getRemarks());
		data.setRemarks(receiptVoucher.getRemarks());

		// A signature is decoded from base64 into a file only when one is sent; when it is
		// missing, any signature already on a loaded document stays as it is.
		if (ObjectChecker.isNotEmptyOrNull(receiptVoucher.getClientSignature())) {
			data.setClientSignature(CommonMobileAppsUtil.createFromBase64(receiptVoucher.getClientSignature(),
					receiptVoucher.getDecodeBase64UsingStandardDecoder(), "client-signature.png"));
		}

		if (ObjectChecker.isNotEmptyOrNull(receiptVoucher.getEmployeeSignature())) {
			data.setEmployeeSignature(CommonMobileAppsUtil.createFromBase64(receiptVoucher.getEmployeeSignature(),
					receiptVoucher.getDecodeBase64UsingStandardDecoder(), "employee-signature.png"));
		}

		// The request is filled in only after every field on data has been set, and approval and
		// from-app confirmations are added to it just before the commit.
		CommonMobileAppsUtil.createRequest(req, resp, saveRequest);

		CommonMobileAppsUtil.addApprovalAndFromAppConfirmations(saveRequest);
		try {
			resp.getWriter().write(CommonMobileAppsUtil.commitAndGetId(ws, saveRequest, data));
		} catch (NaMaServiceExcepption e) {
			DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
			if (!ObjectChecker.isTrue(config.getSaveDocAsDraftIfErrorInReceiptsApp())) {
				throw e;
			} else {
				resp.getWriter()
						.write(CommonMobileAppsUtil.saveDraftOrCommitAndGetId(ws, saveRequest, data, true));
			}
		}
	}

	/**
	 * This and the three methods below differ only in the accounting utility call, each writing
	 * the returned HTML formula text as is in HTML UTF-8.
	 */
	private void fetchReceiptHTMLFormula(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		AccountingUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		GetResult<String> stringGetResult = utilityWS.fetchReceiptFormula(new SendRequest());
		resp.getWriter().write(stringGetResult.getData());
	}

	private void fetchMultiReceiptHTMLFormula(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		AccountingUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		GetResult<String> stringGetResult = utilityWS.fetchMultiReceiptFormula(new SendRequest());
		resp.getWriter().write(stringGetResult.getData());
	}

	private void fetchOrderHTMLFormula(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		AccountingUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		GetResult<String> stringGetResult = utilityWS.fetchOrderFormula(new SendRequest());
		resp.getWriter().write(stringGetResult.getData());
	}

	private void fetchMultiOrderHTMLFormula(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		AccountingUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		GetResult<String> stringGetResult = utilityWS.fetchMultiOrderFormula(new SendRequest());
		resp.getWriter().write(stringGetResult.getData());
	}

}
