/*
 * Fetches currency data for the GUI server from the "basic" utility web service, keeping each
 * legal entity's local currency and each currency's precision in ServerCache under two named
 * caches. getCurrencyRate builds on getCurrencyOfLegalEntity. A currency equal to the legal
 * entity's local currency gets rate 1 without a rate request. Any other currency is looked up by
 * fiscal year, period and date.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.CurrencyRateRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.CurrencyRateResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.guiserver.ServiceUtility;

import java.math.BigDecimal;
import java.util.Date;

public class GUICurrencyUtils {

	private static final String LEGAL_ENTITY_CURRENCIES_CACHE = "legalEntityCurrencies";
	private static final String CURRENCY_PRECISION_CACHE = "currencyPrecision";

	public static EntityReferenceData getCurrencyOfLegalEntity(EntityReferenceData legalEntity) {
		EntityReferenceData currency = ServerCache.get(LEGAL_ENTITY_CURRENCIES_CACHE, legalEntity);
		if (currency == null) {
			currency = getBasicUtilityWS().getLegalEntityLocalCurrency(new SendRequest(legalEntity)).getData();
			// Only a found currency is cached, so a missing one is asked for again on every call.
			if (currency != null) {
				ServerCache.put(LEGAL_ENTITY_CURRENCIES_CACHE, legalEntity, currency);
			}
		}
		return currency;
	}

	public static Integer getCurrencyPrecision(EntityReferenceData targetCurrency) {
		Integer currencyPrecision = ServerCache.get(CURRENCY_PRECISION_CACHE, targetCurrency);
		if (currencyPrecision == null) {
			currencyPrecision = getBasicUtilityWS().getCurrencyPrecision(new SendRequest(targetCurrency)).getData();
			// A missing precision becomes 0 and is cached, so the service is not asked again for
			// that currency.
			if (currencyPrecision == null) {
				currencyPrecision = 0;
			}
			ServerCache.put(CURRENCY_PRECISION_CACHE, targetCurrency, currencyPrecision);
		}
		return currencyPrecision;
	}

	public static BasicUtilityWS getBasicUtilityWS() {
		return ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
	}

	public static BigDecimal getCurrencyRate(EntityReferenceData currency, EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date onDate) {
		if (ObjectChecker.areEqual(getCurrencyOfLegalEntity(legalEntity), currency)) {
			// Example: a legal entity whose local currency is X, asked about X, returns exactly 1.
			return new BigDecimal(1);
		} else {
			GetResult<CurrencyRateResult> currencyRate = getBasicUtilityWS().getCurrencyRate(CurrencyRateRequest.forLegalEntity(legalEntity, currency).fiscalYear(fiscalYear).fiscalPeriod(fiscalPeriod).onDate(onDate));
			// No rate data yields null rather than zero, so callers must handle an unknown rate.
			if (ObjectChecker.isNotEmptyOrNull(currencyRate.getData())) {
				return currencyRate.getData().getRate();
			} else {
				return null;
			}
		}
	}

}
