/*
 * Form actions for REWaiverDoc records. Two post actors keep the waiver commission percentage and
 * value in step against the original price, a pre-validator locks the reservation-paid flag, and a
 * GUI action turns the commission value into a payment voucher. Each post actor reads the edited
 * field from context.fieldValue() and returns the other field's new value.
 */
package com.alrito.realestate.postactions;

import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "REWaiverDoc")
public class REWaiverDocPostActions {

	/**
	 * Percentage edits fill waiverCommisionValue. The percentage and originalPrice both go through
	 * ObjectChecker.toZeroIfNull before NaMaMath.calcPercentageValue.
	 */
	@PostActor(value = "waiverCommisionPercentage", contextFields = "originalPrice")
	public ListOfGenericValues postWaiverCommisionPercentage(ActionContext context, BigDecimal originalPrice){
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("waiverCommisionValue",NaMaMath.calcPercentageValue(ObjectChecker.toZeroIfNull(originalPrice), ObjectChecker.toZeroIfNull((BigDecimal) context.fieldValue())));
		return values;
	}
	
	/**
	 * Returns Disabled on every call whatever the context holds, so price.paidWithReservation is
	 * never editable here.
	 */
	@PreValidator("price.paidWithReservation")
	public WidgetState prevalidatePaidWithReservation(ActionContext context){		
		return WidgetState.Disabled;
	}
	
	/**
	 * This is the reverse of the post actor above: an edited commission value recomputes
	 * waiverCommisionPercentage through NaMaMath.calcPercentage.
	 */
	@PostActor(value = "waiverCommisionValue", contextFields = "originalPrice")
	public ListOfGenericValues postWaiverCommisionValues(ActionContext context,BigDecimal originalPrice){
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("waiverCommisionPercentage", NaMaMath.calcPercentage(ObjectChecker.toZeroIfNull(originalPrice), ObjectChecker.toZeroIfNull((BigDecimal) context.fieldValue())));
		return values;
	}
	
	/**
	 * The voucher amount is the current waiverCommisionValue. The document's id, code, currency
	 * and owner pass straight to RVPVUtils.createPVFromDoc, and the returned voucher is flattened
	 * into a new record.
	 */
	@GUIAction(id = "createPaymentVoucherForWaiverPrice", contextFields = { "waiverCommisionValue", "id", "code", "currency",
	"owner" })
	public GUIActionResult createPaymentVoucherForWaiverPrice(ActionContext context, BigDecimal amount, String id,
	String code, EntityReferenceData currency, EntityReferenceData owner) {
		DTOPaymentVoucher paymentVoucher = RVPVUtils.createPVFromDoc(context, id, code, currency, BigDecimal.ONE, amount,
		owner);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(paymentVoucher));
	}
}
