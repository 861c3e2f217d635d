/*
 * Holds the gateway credentials, entity ids, base URL and currency that the payment service uses.
 * A new instance starts in test mode with the test URL and SAR. loadFromKitchenNetConfig then
 * overwrites every field from the stored configuration. The base URL follows the live flag both
 * there and in setLiveMode, so a URL set through setBaseUrl lasts only until the next of those
 * calls.
 */
package com.alrito.erp.kitchen.dtos.hyperpay;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;

public class HyperPayConfig {

	// The settings hyperpay-test-url and hyperpay-live-url point the gateway elsewhere (e.g. at a stand-in on this machine).
	private static final String TEST_BASE_URL = ObjectChecker.getFirstNotEmptyObj(GeneralSettings.getProperty("hyperpay-test-url"), "https://eu-test.oppwa.com");
	private static final String PROD_BASE_URL = ObjectChecker.getFirstNotEmptyObj(GeneralSettings.getProperty("hyperpay-live-url"), "https://eu-prod.oppwa.com");
	private static final String DEFAULT_CURRENCY = "SAR";

	private String accessToken;
	private String cardEntityId;
	private String applePayEntityId;
	private String baseUrl;
	private String currency;
	private boolean liveMode = false;

	public HyperPayConfig() {
		this.baseUrl = TEST_BASE_URL;
		this.currency = DEFAULT_CURRENCY;
	}

	/**
	 * Called before each gateway request. It resets the currency to SAR, which discards any value
	 * set through setCurrency.
	 */
	public void loadFromKitchenNetConfig(String accessToken, String cardEntityId, String applePayEntityId,
			Boolean enableLiveMode) {
		this.accessToken = accessToken;
		this.cardEntityId = cardEntityId;
		this.applePayEntityId = applePayEntityId;
		this.liveMode = ObjectChecker.isTrue(enableLiveMode);
		// Live mode selects the production URL; otherwise the test URL is used.
		this.baseUrl = liveMode ? PROD_BASE_URL : TEST_BASE_URL;
		this.currency = DEFAULT_CURRENCY;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getCardEntityId() {
		return cardEntityId;
	}

	public void setCardEntityId(String cardEntityId) {
		this.cardEntityId = cardEntityId;
	}

	public String getApplePayEntityId() {
		return applePayEntityId;
	}

	public void setApplePayEntityId(String applePayEntityId) {
		this.applePayEntityId = applePayEntityId;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public boolean isLiveMode() {
		return liveMode;
	}

	public void setLiveMode(boolean liveMode) {
		this.liveMode = liveMode;
		this.baseUrl = liveMode ? PROD_BASE_URL : TEST_BASE_URL;
	}
}
