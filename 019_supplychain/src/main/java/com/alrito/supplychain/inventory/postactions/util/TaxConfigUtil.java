/*
 * Resolves which tax configuration applies to an invoice line. findTaxPlan reads the taxPlan
 * reference from a document term's configuration. findTaxConfiguration uses that plan as the
 * header plan when the caller supplies none, and loads the item's own plan when the item reference
 * is an InvItem. It then passes both plans, the legal entity, value date, global config info and
 * entity type from the context to DTOTaxPlan.fetchTaxConfiguration.
 */
package com.alrito.supplychain.inventory.postactions.util;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfiguration;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.specialserialization.FlatObjectUtilies;

public class TaxConfigUtil {
	/**
	 * Returns null for an empty term. Otherwise the term is loaded through DocumentTermWS, and the
	 * taxPlan field of its configuration is converted into an entity reference.
	 */
	public static EntityReferenceData findTaxPlan(EntityReferenceData term) {
		if (isEmptyOrNull(term))
			return null;
		DTODocumentTerm documentTerm = (DTODocumentTerm) ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		return (EntityReferenceData) FlatObjectUtilies
				.toRealObject((FlatObject) config.getFieldValue("taxPlan"));
	}
	
	public static DTOTaxConfiguration findTaxConfiguration(EntityReferenceData itemRef,EntityReferenceData termRef,
			ActionContext context, EntityReferenceData headerTaxPlanRef) {
		// A header tax plan given by the caller takes precedence; the term's plan is looked up
		// only when none is passed.
		if(isEmptyOrNull(headerTaxPlanRef))
			headerTaxPlanRef=findTaxPlan(termRef);
		DTOTaxPlan headerTaxPlan = (DTOTaxPlan) ActionContextUtils.getReference(context,headerTaxPlanRef);
		DTOTaxPlan lineTaxPlan=null;
		DTOInvItem item=null;
		// Only references whose entity type is "InvItem" are loaded as items. For any other type
		// lineTaxPlan stays null, and only the header plan is passed on.
		if(isNotEmptyOrNull(itemRef) && areEqual(itemRef.getEntityType(), "InvItem"))
			item = (DTOInvItem) ActionContextUtils.getReference(context, itemRef);
		if(isNotEmptyOrNull(item))
			 lineTaxPlan = (DTOTaxPlan) ActionContextUtils.getReference(context,item.getTaxPlan());
		return DTOTaxPlan.fetchTaxConfiguration(headerTaxPlan, lineTaxPlan, context.getLegalEntity(),
				context.getValueDate(),ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class).getInfo(), context.getEntityType());
	}

}
