/*
 * Picks which subsidiary-owner record applies to a holder of subsidiary accounts. Normally it is
 * the holder's own record. When the holder's accounts bag flags "ignoreSubsidiaryAccounts" as
 * true, the bag is resolved through the action context and that bag's subsidiary accounts are used
 * instead.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.entities.DTOAccountsBag;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

public class AccountsUtil {

	public static DTOSubsidiaryOwner findSubsidiaryAccounts(ActionContext context, DTOHasSubsidiaryAccounts subsidiary) {
		// A null holder or null accounts gives null. An empty bag, or a flag that is absent or
		// false, falls through to the holder's own accounts.
		if (subsidiary != null && subsidiary.getSubsidiaryAccounts() != null) {
			if (ObjectChecker.isNotEmptyOrNull(subsidiary.getSubsidiaryAccounts().getAccountsBag())) {
				if (ObjectChecker.isTrue(subsidiary.getSubsidiaryAccounts().getAccountsBag().get("ignoreSubsidiaryAccounts"))) {
					DTOAccountsBag bag = ActionContextUtils.getReference(context, subsidiary.getSubsidiaryAccounts().getAccountsBag());
					return bag.getSubsidiaryAccounts();
				}
			}
			return subsidiary.getSubsidiaryAccounts();

		}
		return null;
	}
}
