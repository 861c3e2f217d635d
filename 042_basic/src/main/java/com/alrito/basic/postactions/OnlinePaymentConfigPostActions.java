/*
 * Supplies GUI actions for the OnlinePaymentConfig entity screen. One action asks the basic
 * utility service for a set of default message templates and writes each one into a field under
 * paymentActions on the screen. A suggestion provider lists reference-typed field ids for the
 * entity type chosen on a subsidiary source line. The two methods share no state and can be
 * invoked in any order.
 */
package com.alrito.basic.postactions;

import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTODefaultOnlinePaymentTemplatesResponse;

@ActionsClass(entityTypes = "OnlinePaymentConfig")
public class OnlinePaymentConfigPostActions {
	
	@GUIAction(id = "calculateOnlinePaymentDefaultTemplates")
	public GUIActionResult calculateDefaultTemplates(ActionContext context) {
		GUIActionResult result = GUIActionResult.success();
		// The request carries no screen values, so the defaults depend only on the service. The
		// payload is read straight from getData() before any field is set.
		DTODefaultOnlinePaymentTemplatesResponse response = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class).calculateOnlinePaymentDefaultTemplates(new ServiceRequest()).getData();
		// Each of the eight template fields is sent back with the service's value, so running the
		// action sets all of them together rather than only the empty ones.
		result.addUpdatedValues("paymentActions.badTransactionTemplate", response.getBadTransactionTemplate());
		result.addUpdatedValues("paymentActions.errorTemplate", response.getErrorTemplate());
		result.addUpdatedValues("paymentActions.expiredLinkTemplate", response.getExpiredLinkTemplate());
		result.addUpdatedValues("paymentActions.notFoundDocumentTemplate", response.getNotFoundDocumentTemplate());
		result.addUpdatedValues("paymentActions.paymentTemplate", response.getPaymentTemplate());
		result.addUpdatedValues("paymentActions.successTemplate", response.getSuccessTemplate());
		result.addUpdatedValues("paymentActions.totallyPaidTemplate", response.getTotallyPaidTemplate());
		result.addUpdatedValues("paymentActions.typeNotSupportedForPaymentTemplate", response.getTypeNotSupportedForPaymentTemplate());
		return result;
	}
	
	@SuggestionProvider(fieldId="paymentLinksCreationDocSubsidiarySourceLines.fieldId", contextFields = "paymentLinksCreationDocSubsidiarySourceLines.entityType")
	public SuggestionList suggestFieldId(ActionContext context, String entityType) {
		// Only Reference and Genericreference fields are offered, because
		// PaymentLinksCreationDocPostActions later uses the chosen field id as a path ending in
		// ".id". Null is passed where suggestSource in PaymentFromPosPostActions passes an
		// entity-list reference.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, null, context, new FieldType[] {FieldType.Reference, FieldType.Genericreference});
	}

}
