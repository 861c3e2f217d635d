/*
 * Builds a three-entry list of empty DTOTaxConfig values. For a non-null tax plan reference it
 * then loads the plan and walks its legal-entity taxes, comparing each entry's legal entity with
 * the one given.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.TaxPlanWS;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfig;

import java.util.ArrayList;
import java.util.List;

public class TaxPlanUtil {

	public static List<DTOTaxConfig> searchTaxPercentagByLegalEntity(EntityReferenceData taxPlanRef,
			EntityReferenceData legalEntity) {
		ArrayList<DTOTaxConfig> values = new ArrayList<DTOTaxConfig>();
		// The list is filled with three empty configs before any lookup, so it has three entries
		// on both return paths.
		values.add(DTOTaxConfig.createEmpty());
		values.add(DTOTaxConfig.createEmpty());
		values.add(DTOTaxConfig.createEmpty());
		// A null plan reference skips the remote lookup entirely.
		if (taxPlanRef == null)
			return values;
		DTOTaxPlan taxPlan = ActionContextUtils.getReference(taxPlanRef, TaxPlanWS.class);
		if (ObjectChecker.isNotEmptyOrNull(taxPlan.getLegalEntityTaxes())) {
			for (DTOLegalEntityTax entityTax : taxPlan.getLegalEntityTaxes()) {
				if (ObjectChecker.areEqual(entityTax.getLegalEntity(), legalEntity)) {
				}
			}
		}
		return values;
	}

}
