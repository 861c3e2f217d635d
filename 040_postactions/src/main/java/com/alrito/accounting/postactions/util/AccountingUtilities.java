/*
 * Looks up an account's currency through the accounting utility web service: getAccountCurrency
 * wraps the account and legal entity in a request, sends it through the client that
 * getAccountingUtilityWS returns, and gives back the reference held in the result.
 */
package com.alrito.accounting.postactions.util;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.valueobjects.DTOAccountCurrencyRequest;

public class AccountingUtilities {

	public static EntityReferenceData getAccountCurrency(EntityReferenceData account, EntityReferenceData legalEntity) {
		// An empty or null account returns null without any service call; the legal entity is
		// passed on unchecked.
		if (ObjectChecker.isEmptyOrNull(account))
			return null;
		AccountingUtilityWS accountingUtilityWS = getAccountingUtilityWS();
		DTOAccountCurrencyRequest req = new DTOAccountCurrencyRequest();
		req.setAccount(account);
		req.setLegalEntity(legalEntity);
		GetResult<EntityReferenceData> getAccountCurrency = accountingUtilityWS
				.getAccountCurrency(new SendRequest(req));
		return getAccountCurrency.getData();
	}

	public static AccountingUtilityWS getAccountingUtilityWS() {
		AccountingUtilityWS accountingUtilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class,
				"accounting");
		return accountingUtilityWS;
	}

}
