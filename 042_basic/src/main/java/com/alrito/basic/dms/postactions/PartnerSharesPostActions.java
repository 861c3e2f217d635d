/*
 * Recomputes totalShares on the PartnerShares screen each time a line's shares value changes,
 * summing every line passed in the lines context field.
 */
package com.alrito.basic.dms.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.contracts.details.DTOPartnerSharesLine;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = "PartnerShares")

public class PartnerSharesPostActions {
	@PostActor(value = "lines.shares", contextFields = { "lines" })

	public ListOfGenericValues postShares(ActionContext actionContext, List<DTOPartnerSharesLine> lines) {
		BigDecimal totalShares = BigDecimal.ZERO;
		ListOfGenericValues genericValues = new ListOfGenericValues();

		// Lines that are empty and shares that are null are skipped. So shares 10, null and 15.5
		// total 25.5, and an empty list gives zero.
		for (int i = 0; i < lines.size(); i++) {
			if (ObjectChecker.isNotEmptyOrNull(lines.get(i)) && lines.get(i).getShares() != null) {
				totalShares = lines.get(i).getShares().add(totalShares);
			}

		}
		genericValues.addValue("totalShares", totalShares);

		return genericValues;

	}

}
