/*
 * On the legal entity screen, choosing a parent copies the parent's ledger and config group into
 * the record. The mediator account lookup is limited to accounts whose type is Detail.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.basic.dtos.DTOLegalEntity;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.enums.AccountType;

@ActionsClass(entityTypes = { "LegalEntity" })
public class LegalEntityPostActions {

	@PostActor("info.parent")
	public ListOfGenericValues postParent(ActionContext actionContext) {
		ListOfGenericValues list = new ListOfGenericValues();
		// With no parent chosen nothing is sent back, so clearing the parent keeps the ledger and
		// config group already on the form.
		if (ObjectChecker.isNotEmptyOrNull(actionContext.getFieldValue())) {
			DTOLegalEntity entity = (DTOLegalEntity) ActionContextUtils.getReference(actionContext,
					(EntityReferenceData) actionContext.fieldValue());
			list.addValueIfNotNull("ledger", entity.getLedger());
			list.addValueIfNotNull("info.configGroup", entity.getInfo().getConfigGroup());
		}
		return list;
	}

	@SearcherContext(fieldId = "info.mediatorAccount")
	public DTOCriteria filterMediatorAccount(ActionContext context) {
		// The enum's toString form is what gets compared with the stored "type" field.
		return DTOCriteriaBuilder.create().field("type").equal(AccountType.Detail.toString()).build();
	}

}
