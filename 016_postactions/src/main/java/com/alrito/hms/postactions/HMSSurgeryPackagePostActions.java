/*
 * Fills a detail line's room classification from the pricing data of the package item chosen on
 * that line, for both surgery packages and their invoices.
 */
package com.alrito.hms.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.hms.contracts.entities.DTOHMSPackageItem;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccomPricingData;

@ActionsClass(entityTypes = { "HMSSurgeryPackage", "HMSSurgeryPackageInvoice" })
public class HMSSurgeryPackagePostActions {

	@PostActor("details.packageItem")
	public ListOfGenericValues postPackageItem(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData packageItemRef = (EntityReferenceData) actionContext.fieldValue();
		// A cleared package item gives an empty list, so nothing is set.
		if (ObjectChecker.isEmptyOrNull(packageItemRef))
			return values;
		DTOHMSPackageItem packageItem = ActionContextUtils.getReference(actionContext, packageItemRef);
		// Items without pricing data get an empty one, so the getter on the next line does not
		// throw a NullPointerException. The room classification sent is then whatever a fresh
		// pricing object holds.
		if (packageItem.getPricingData() == null)
			packageItem.setPricingData(new DTOHMSAccomPricingData());
		values.addValue("details.roomClassification", packageItem.getPricingData().getRoomClassification());
		return values;
	}

}
