/*
 * Recalculates a mold voucher detail row when its count or cost per hour is edited. Both annotated
 * fields run the same handler, which fills a missing count or cost with zero, recomputes the row
 * total and returns the whole details collection for the form to redisplay.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.manufacturing.contracts.details.DTOMFGMoldVoucherLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = "MFGMoldVoucher")
public class MFGMoldVoucherPostAction {

	@PostActors({
			@PostActor(value = "details.count", contextFields = "details"),
			@PostActor(value = "details.costPerHour", contextFields = "details") })
	public ListOfGenericValues postCountAndCostPerHour(ActionContext actionContext,
			List<DTOMFGMoldVoucherLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The action context's object index picks the row being edited out of the full details
		// list passed in as context.
		Integer index = actionContext.getObjectIndex();
		DTOMFGMoldVoucherLine currentLine = details.get(index);
		// An empty or zero count or cost is written back as 0 so the multiplication below never
		// sees a null.
		if (ObjectChecker.isEmptyOrZero(currentLine.getCount()))
			currentLine.setCount(0);

		if (ObjectChecker.isEmptyOrZero(currentLine.getCostPerHour()))
			currentLine.setCostPerHour(BigDecimal.ZERO);

		// For example, cost per hour 12.50 and count 4 give a total of 50.00.
		currentLine
				.setTotal(currentLine.getCostPerHour().multiply(BigDecimal.valueOf(currentLine.getCount().intValue())));

		// The entire list is sent back under "details", not only the changed row, so the form
		// receives the collection as a whole.
		values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		return values;
	}

}
