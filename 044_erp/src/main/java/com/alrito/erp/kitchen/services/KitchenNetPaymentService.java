/*
 * Runs HyperPay payments for Kitchen-Net customers: it prepares checkouts, queries payment status
 * and looks up the bank account for transfers. Before each HyperPay call, the Kitchen-Net
 * configuration is fetched from the backend through a utility web service, authenticated with the
 * api key from settings. When the backend returns a configuration, it refreshes the shared
 * hyperPayConfig (access token, card and Apple Pay entity ids, live mode), and all request
 * building reads from that. prepareCheckout ties the request to the signed-in customer, builds
 * form parameters and posts them. getPaymentStatus sends a GET for an existing checkout id.
 */
package com.alrito.erp.kitchen.services;

import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.erp.kitchen.dtos.KitchenBankAccount;
import com.alrito.erp.kitchen.dtos.hyperpay.HyperPayApiResponse;
import com.alrito.erp.kitchen.dtos.hyperpay.HyperPayBrand;
import com.alrito.erp.kitchen.dtos.hyperpay.HyperPayCheckoutRequest;
import com.alrito.erp.kitchen.dtos.hyperpay.HyperPayCheckoutResponse;
import com.alrito.erp.kitchen.dtos.hyperpay.HyperPayConfig;
import com.alrito.erp.kitchen.dtos.hyperpay.HyperPayPaymentStatus;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;
import com.alrito.modules.crm.contracts.common.KitchenNetUtilityWs;
import com.alrito.modules.crm.contracts.entities.DTOKitchenNetConfiguration;

import jakarta.annotation.PostConstruct;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

@Service
public class KitchenNetPaymentService {

	/**
	 * One instance, created in init, that is overwritten in place by each successful configuration
	 * load and also returned by getHyperPayConfig.
	 */
	private HyperPayConfig hyperPayConfig;
	private RestTemplate restTemplate;
	private String serverAddress;
	private String customerApiKey;

	/**
	 * Sets serverAddress and customerApiKey before the first load because
	 * fetchKitchenConfiguration reads both. A failed load only logs a warning, so the bean still
	 * starts and later calls retry the load.
	 */
	@PostConstruct
	public void init() {
		hyperPayConfig = new HyperPayConfig();
		restTemplate = new RestTemplate();
		serverAddress = GeneralSettings.getServerAddress();
		customerApiKey = GeneralSettings.getProperty("kit-net-api-key");
		try {
			loadHyperPayConfig();
		} catch (Exception e) {
			NaMaLogger.warn("Failed to load HyperPay config at startup (backend may not be available yet): {0}", e.getMessage());
		}
	}

	/**
	 * Returns the fetched configuration so prepareCheckout can reuse it for the guest check
	 * without a second request. A null configuration leaves hyperPayConfig holding its previous
	 * values.
	 */
	private DTOKitchenNetConfiguration loadHyperPayConfig() {
		DTOKitchenNetConfiguration config = fetchKitchenConfiguration();
		if (config != null) {
			hyperPayConfig.loadFromKitchenNetConfig(
					config.getHyperPayAccessToken(), config.getHyperPayCardEntityId(),
					config.getHyperPayApplePayEntityId(), config.getEnableHyperPayLiveMode());
		}
		return config;
	}

	/**
	 * Builds a utility client for serverAddress, sends a request carrying customerApiKey and casts
	 * the response data to the configuration type.
	 */
	private DTOKitchenNetConfiguration fetchKitchenConfiguration() {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(
				KitchenNetUtilityWs.class, serverAddress);
		ServiceRequest request = new ServiceRequest();
		request.setApiKey(customerApiKey);
		return (DTOKitchenNetConfiguration) ws.fetchKitchenNetConfiguration(request).getData();
	}

	public HyperPayCheckoutResponse prepareCheckout(HyperPayCheckoutRequest request, String authenticatedCustomerId) {
		try {
			// The refresh happens here, before the entity id and token are read below. A missing
			// or guest customer is rejected before any HyperPay request is sent.
			bindToAuthenticatedCustomer(request, authenticatedCustomerId, loadHyperPayConfig());

			// The requested brand picks which configured entity id this checkout is sent under.
			String entityId = request.getBrand().getEntityId(hyperPayConfig);

			MultiValueMap<String, String> params = buildCheckoutParams(request, entityId);

			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
			// Uses the token from the load just done, so a changed token in the Kitchen-Net
			// configuration takes effect on the next call.
			headers.setBearerAuth(hyperPayConfig.getAccessToken());

			HttpEntity<MultiValueMap<String, String>> httpEntity = new HttpEntity<>(params, headers);

			String url = hyperPayConfig.getBaseUrl() + "/v1/checkouts";

			ResponseEntity<HyperPayApiResponse> response = restTemplate.postForEntity(url, httpEntity,
					HyperPayApiResponse.class);

			return response.getBody().toCheckoutResponse();

		} catch (KitchenAppException e) {
			throw e;
		} catch (Exception e) {
			NaMaLogger.error(e);
			throw new KitchenAppException(
					"Failed to prepare checkout: " + e.getMessage(),
					"فشل في تجهيز عملية الدفع: " + e.getMessage());
		}
	}

	/**
	 * Replaces any customer id the client supplied with the authenticated one, so
	 * customer.merchantCustomerId always comes from authentication. A null or empty id, or the
	 * guest customer's id, raises KitchenUnauthorizedException.
	 */
	private static void bindToAuthenticatedCustomer(
			HyperPayCheckoutRequest request,
			String authenticatedCustomerId,
			DTOKitchenNetConfiguration configuration) {

		if (ObjectChecker.isEmptyOrNull(authenticatedCustomerId)
				|| isGuestLoginCustomer(authenticatedCustomerId, configuration)) {
			throw new KitchenUnauthorizedException(
					"Please sign in before paying",
					"برجاء تسجيل الدخول قبل الدفع");
		}

		request.setCustomerId(authenticatedCustomerId);
	}

	private static boolean isGuestLoginCustomer(
			String customerId,
			DTOKitchenNetConfiguration configuration) {

		// Returns false when there is no configuration or no guest customer configured, so in
		// those cases any non-empty customer id is accepted.
		return configuration != null
				&& !ObjectChecker.isEmptyOrNull(configuration.getGuestLoginCustomer())
				&& ObjectChecker.areEqual(customerId, configuration.getGuestLoginCustomer().getId());
	}

	/**
	 * Reloads the configuration, then sends a GET to /v1/checkouts/{checkoutId}/payment with the
	 * brand's entity id as a query parameter. checkoutId is added to the URL unencoded.
	 */
	public HyperPayPaymentStatus getPaymentStatus(String checkoutId, HyperPayBrand brand) {
		try {
			loadHyperPayConfig();
			String entityId = brand.getEntityId(hyperPayConfig);
			String url = hyperPayConfig.getBaseUrl() + "/v1/checkouts/" + checkoutId + "/payment?entityId=" + entityId;

			HttpHeaders headers = new HttpHeaders();
			headers.setBearerAuth(hyperPayConfig.getAccessToken());

			HttpEntity<Void> httpEntity = new HttpEntity<>(headers);

			ResponseEntity<HyperPayApiResponse> response = restTemplate.exchange(url, HttpMethod.GET, httpEntity,
					HyperPayApiResponse.class);

			// Logs the full response body before converting it.
			NaMaLogger.info("HyperPay payment status response: {0}", response.getBody());

			return response.getBody().toPaymentStatus();

		} catch (Exception e) {
			NaMaLogger.error(e);
			throw new KitchenAppException(
					"Failed to get payment status: " + e.getMessage(),
					"فشل في جلب حالة الدفع: " + e.getMessage());
		}
	}

	/**
	 * LinkedMultiValueMap keeps insertion order, so the mandatory fields are sent first. Each
	 * optional field below is added only when it is non-empty, so blank values are never posted.
	 */
	private MultiValueMap<String, String> buildCheckoutParams(HyperPayCheckoutRequest request, String entityId) {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
		params.add("entityId", entityId);
		params.add("amount", formatAmount(request.getAmount()));
		params.add("currency", hyperPayConfig.getCurrency());
		params.add("paymentType", "DB");
		params.add("integrity", "true");

		// Added only when live mode is off. Live requests carry none of the test or 3DS2
		// parameters.
		if (!hyperPayConfig.isLiveMode()) {
			// testMode=EXTERNAL is not sent for Apple Pay.
			if (ObjectChecker.areNotEqual(request.getBrand(), HyperPayBrand.ApplePay)) {
				params.add("testMode", "EXTERNAL");
			}
			// Force the 3DS2 challenge flow in test mode
			params.add("customParameters[3DS2_enrolled]", "true");
			params.add("customParameters[3DS2_flow]", "challenge");
		}

		if (ObjectChecker.isNotEmptyOrNull(request.getMerchantTransactionId())) {
			params.add("merchantTransactionId", request.getMerchantTransactionId());
		}

		// On the prepareCheckout path this is always present, because bindToAuthenticatedCustomer
		// has already set it.
		if (ObjectChecker.isNotEmptyOrNull(request.getCustomerId())) {
			params.add("customer.merchantCustomerId", request.getCustomerId());
		}

		if (ObjectChecker.isNotEmptyOrNull(request.getCustomerEmail())) {
			params.add("customer.email", request.getCustomerEmail());
		}

		if (ObjectChecker.isNotEmptyOrNull(request.getCustomerGivenName())) {
			params.add("customer.givenName", request.getCustomerGivenName());
		}

		if (ObjectChecker.isNotEmptyOrNull(request.getCustomerSurname())) {
			params.add("customer.surname", request.getCustomerSurname());
		}

		if (ObjectChecker.isNotEmptyOrNull(request.getCustomerMobile())) {
			params.add("customer.mobile", request.getCustomerMobile());
		}

		if (ObjectChecker.isNotEmptyOrNull(request.getBillingStreet())) {
			params.add("billing.street1", request.getBillingStreet());
		}

		if (ObjectChecker.isNotEmptyOrNull(request.getBillingCity())) {
			params.add("billing.city", request.getBillingCity());
		}

		if (ObjectChecker.isNotEmptyOrNull(request.getBillingState())) {
			params.add("billing.state", request.getBillingState());
		}

		if (ObjectChecker.isNotEmptyOrNull(request.getBillingCountry())) {
			params.add("billing.country", request.getBillingCountry());
		}

		if (ObjectChecker.isNotEmptyOrNull(request.getBillingPostcode())) {
			params.add("billing.postcode", request.getBillingPostcode());
		}

		return params;
	}

	/**
	 * Rounds half up to two decimals: 12.345 gives "12.35", 7 gives "7.00" and null gives "0.00".
	 */
	private String formatAmount(BigDecimal amount) {
		if (amount == null) {
			return "0.00";
		}
		return amount.setScale(2, RoundingMode.HALF_UP).toString();
	}

	/**
	 * Returns the shared instance, which reflects the last successful load, or default values if
	 * no load has succeeded yet.
	 */
	public HyperPayConfig getHyperPayConfig() {
		return hyperPayConfig;
	}

	/**
	 * Fetches the bank account for transfer set in the Kitchen-Net configuration
	 * and converts it to {@link KitchenBankAccount}.
	 *
	 * @return the configured {@link KitchenBankAccount}, or null if none is configured
	 */
	public KitchenBankAccount fetchBankAccountForTransfer() {
		// Fetches the configuration directly without refreshing hyperPayConfig. It returns null if
		// the configuration, its bank account reference or that reference's id is missing.
		DTOKitchenNetConfiguration config = fetchKitchenConfiguration();

		if (config == null || config.getBankAccountForTransfer() == null) {
			return null;
		}

		String bankAccountId = config.getBankAccountForTransfer().getId();
		if (ObjectChecker.isEmptyOrNull(bankAccountId)) {
			return null;
		}

		// Looks up the full account by id through the generic BankAccount entity service, using
		// the same api key as the configuration request.
		EntityService<DTOBankAccount, ?> ws =
				(EntityService<DTOBankAccount, ?>) ServiceUtility.getServiceClient("BankAccount", serverAddress);

		FindByIDRequest request = new FindByIDRequest("BankAccount", bankAccountId);
		request.setApiKey(customerApiKey);

		DTOBankAccount bankAccount = ws.findByID(request).getData();
		return new KitchenBankAccount(bankAccount);
	}
}
