/*
 * Holds an other-side subsidiary account type, a bag code and a calculated subsidiary. empty()
 * gives blank strings and no subsidiary. create() starts from the caller's values and then asks
 * the accounting utility service for the account and subsidiary source that matches the
 * from-document and the current term. Non-empty server values override the caller's values. The
 * lookup runs inside the constructor, so create() calls the service whenever a from-document is
 * given and the term config lists sources.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.valueobjects.DTORVPVTermConfigAccountAndSubsidiarySource;
import com.alrito.modules.accounting.contracts.valueobjects.RVPVAccountSourceReq;

public class RVPVOtherSubsidiaryInfo {
	public String otherSubsidiaryAccountType;
	public String otherSubsidiaryBagCode;
	public EntityReferenceData calculatedSubsidiary;

	public static RVPVOtherSubsidiaryInfo empty() {
		return new RVPVOtherSubsidiaryInfo();
	}

	public static RVPVOtherSubsidiaryInfo create(String otherSubsidiaryAccountType, String otherSubsidiaryBagCode,
			EntityReferenceData fromDocRef, ActionContext actionContext) {
		return new RVPVOtherSubsidiaryInfo(otherSubsidiaryAccountType, otherSubsidiaryBagCode, fromDocRef,
				actionContext);
	}

	private RVPVOtherSubsidiaryInfo() {
		// Blank strings rather than null, so code reading an empty() result gets empty text.
		this.otherSubsidiaryAccountType = "";
		this.otherSubsidiaryBagCode = "";
	}

	private RVPVOtherSubsidiaryInfo(String otherSubsidiaryAccountType, String otherSubsidiaryBagCode,
			EntityReferenceData fromDocRef, ActionContext actionContext) {
		this.otherSubsidiaryAccountType = otherSubsidiaryAccountType;
		this.otherSubsidiaryBagCode = otherSubsidiaryBagCode;
		searchInServerForFromDoc(fromDocRef, actionContext);
	}

	private void searchInServerForFromDoc(EntityReferenceData fromDocRef, ActionContext actionContext) {
		// With no from-document there is nothing to match, so the caller's values stay and
		// calculatedSubsidiary stays null.
		if (ObjectChecker.isEmptyOrNull(fromDocRef))
			return;
		// The service is called only when the term's cached config has account and subsidiary
		// sources.
		if (ObjectChecker.isEmptyOrNull(
				ActionContextUtils.getTermCachedField(actionContext, "termConfig.accountAndSubsidiarySources")))
			return;
		RVPVAccountSourceReq req = new RVPVAccountSourceReq();
		req.setFromDoc(fromDocRef);
		req.setTerm(actionContext.getTerm());
		SendRequest<RVPVAccountSourceReq> sendRequest = new SendRequest<>();
		sendRequest.setData(req);
		AccountingUtilityWS utilsWs = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class,
				"accounting");
		GetResult<DTORVPVTermConfigAccountAndSubsidiarySource> result = utilsWs
				.findMatchingRVPVAccountAndSubsidiarySource(new SendRequest<RVPVAccountSourceReq>(req));
		DTORVPVTermConfigAccountAndSubsidiarySource dto = result.getData();
		// When nothing matches, the caller's values are kept.
		if (dto == null) {
			return;
		}
		// Each server value replaces the caller's value only when it is non-empty.
		// calculatedSubsidiary is taken as returned, even when it is null.
		if (ObjectChecker.isNotEmptyOrNull(dto.getOtherSideSubsidAccBagCode())) {
			otherSubsidiaryBagCode = dto.getOtherSideSubsidAccBagCode();
		}
		if (ObjectChecker.isNotEmptyOrNull(dto.getOtherSideSubsidAccountType())) {
			otherSubsidiaryAccountType = dto.getOtherSideSubsidAccountType();
		}
		calculatedSubsidiary = dto.getCalculatedSubsidiary();
	}

}
