/*
 * When a payment line's payment method changes on a POS sales invoice, return or replacement,
 * recomputes the line's fees and copies the method's display name and its doNotAffectRemaining
 * flag onto the line. The whole line arrives as a flat object and is turned into a real
 * payment-line object. The shared invoice logic updates that object in place, and its fee values
 * are then read back.
 */
package com.alrito.namapos.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.entities.DTOPaymentMethod;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoicePaymentLine;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.InvoicesPostActions;

@ActionsClass(entityTypes = { "NamaPOSSalesInvoice", "NamaPOSSalesReturn", "NamaPOSSalesReplacement" })
public class NamaPOSSalesPostActions {
	@PostActor(value = "payments.paymentMethod", contextFields = { "money.currency", "____ALL_LINE___payments" })
	public ListOfGenericValues postPaymentMethod(ActionContext actionContext, EntityReferenceData currencyCodeName1,
			FlatObject paymentDTO) {

		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData paymentMethodCodeName1 = (EntityReferenceData) actionContext.fieldValue();
		// Clearing the method returns an empty result, which leaves the line's other fields
		// unchanged.
		if (ObjectChecker.isEmptyOrNull(paymentMethodCodeName1))
			return genericValues;

		IDTOInvoicePaymentLine line = (IDTOInvoicePaymentLine) FlatObjectUtilies.toRealObject(paymentDTO);
		// Rounding places come from the document currency; a currency with no
		// fractionDecimalPlaces falls back to 2.
		Integer fractionDecimalPlaces = ObjectChecker
				.getFirstNotNullObj((Integer) currencyCodeName1.get("fractionDecimalPlaces"), 2);
		InvoicesPostActions.updateLinePaymentValue(line, fractionDecimalPlaces, actionContext.getValueDate(),
				actionContext.getEntityType());
		DTOPaymentMethod paymentMethod = (DTOPaymentMethod) ActionContextUtils.getReference(actionContext,
				paymentMethodCodeName1);

		// The name in the user's language is preferred, then name1, then name2, so a missing
		// localized name falls back to the other one.
		String name = actionContext.isArabic() ? paymentMethod.getName1() : paymentMethod.getName2();
		genericValues.addValue("payments.paymentMethodName", ObjectChecker.getFirstNotNullObj(name,
				paymentMethod.getName1(), paymentMethod.getName2()));

		genericValues.addValue("payments.feesValue", line.getFeesValue());
		genericValues.addValue("payments.afterFeesValue", line.getAfterFeesValue());
		genericValues.addValue("payments.doNotAffectRemaining", paymentMethod.getDoNotAffectRemaining());
		return genericValues;
	}
}
