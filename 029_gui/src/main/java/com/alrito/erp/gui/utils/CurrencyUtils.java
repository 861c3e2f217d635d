/*
 * Looks up currency precision, a legal entity's local currency and exchange rates through the
 * "basic" utility web service. Precision and local currency are cached in ServerCache, keyed by
 * the entity reference. The rate overloads take the legal entity, fiscal year, fiscal period and
 * value date from an ActionContext, and all of them end in the five-argument form.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.CurrencyRateRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.CurrencyRateResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ServerCache;
import com.alrito.erp.guiserver.ServiceUtility;

import java.math.BigDecimal;
import java.util.Date;

public class CurrencyUtils {

	private static final String LEGAL_ENTITY_CURRENCIES_CACHE = "legalEntityCurrencies"; 
	
	public static Integer getCurrencyPrecision(EntityReferenceData targetCurrency) {
		// With no currency there is nothing to look up, so a default precision of 5 is returned.
		if(targetCurrency == null) return 5;		
		Integer currencyPrecision = (Integer) ServerCache.get("currencyPrecision", targetCurrency);
		if (currencyPrecision == null)
		{			
			currencyPrecision = (Integer) getBasicUtilityWS().getCurrencyPrecision(new SendRequest(targetCurrency)).getData();			
			// The service result is cached with no null check, unlike the local currency lookup
			// below.
			ServerCache.put("currencyPrecision", targetCurrency, currencyPrecision);			
		}				
		return currencyPrecision;
	}

	public static BasicUtilityWS getBasicUtilityWS() {
		return ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
	}

	public static BigDecimal getCurrencyRate(ActionContext context, EntityReferenceData currency) {
		return getCurrencyRate(context, context.getValueDate(), currency);
	}

	public static BigDecimal getCurrencyRate(ActionContext context, Date onDate, EntityReferenceData currency) {
		return getCurrencyRate(currency, context.getLegalEntity(), context.getFiscalYear(), context.getFiscalPeriod(), onDate);
	}

	public static BigDecimal getCurrencyRate(EntityReferenceData currency, EntityReferenceData legalEntity,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date onDate) {
		if (currency == null)
			return BigDecimal.ONE;
		// When the currency is the legal entity's local one, the rate is 1 and the service is not
		// called.
		if (ObjectChecker.areEqual(getCurrencyOfLegalEntity(legalEntity), currency)) {
			return new BigDecimal(1);
		}
		GetResult<CurrencyRateResult> currencyRate = getBasicUtilityWS().getCurrencyRate(CurrencyRateRequest
				.forLegalEntity(legalEntity, currency).fiscalYear(fiscalYear).fiscalPeriod(fiscalPeriod).onDate(onDate));
		
		if (ObjectChecker.isNotEmptyOrNull(currencyRate.getData())) {			
			return currencyRate.getData().getRate();
		}

		// When the service returns no data, the result is null rather than ONE, so callers must
		// handle null.
		return null;
	}

	public static EntityReferenceData getCurrencyOfLegalEntity(EntityReferenceData legalEntity) {
		EntityReferenceData currency = (EntityReferenceData) ServerCache.get(LEGAL_ENTITY_CURRENCIES_CACHE, legalEntity);
		if(currency == null) {
			currency = getBasicUtilityWS().getLegalEntityLocalCurrency(new SendRequest(legalEntity)).getData();
			// Only a found currency is cached, so a legal entity without a local currency is asked
			// for again on every call.
			if (currency != null) {
				ServerCache.put(LEGAL_ENTITY_CURRENCIES_CACHE, legalEntity, currency);
			}
		}
		return currency;
	}


}
