/*
 * Keeps the billing address of customers, suppliers and many sales, purchase and rental documents
 * in step with the shipping address while the sameShipingAddress flag is checked. Checking the
 * flag copies all eight shipping parts into billing at once. The pre-validators then disable the
 * billing fields for as long as the flag stays checked. Each shipping field's post actor mirrors
 * later edits into its billing twin. The region is handled apart because it also runs the shared
 * contact info region post action, once for shipping and, with the flag on, again for billing.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.common.actions.ContactInfoPostActions;
import com.alrito.erp.gui.server.ActionContext;

import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.isTrue_b;

@ActionsClass(entityTypes = { "Customer", "Supplier", "SalesInvoice",
		"SalesReplacement", "SalesReplacementReq", "PurchaseInvoice",
		"SalesOrder", "CouponsSalesOrder", "RARentalInvoice", "RARentalRequest",
		"SIPurchaseOrder", "PurchaseOrder","SalesQuotation", "PurchaseQuotation",
		"SIPurchaseInvoice", "SISalesInvoice", "SIProformaSalesInvoice", 
		"ExecutiveBudgetItemRequest", "ContractingPurchaseOrder", "ContractingPurchaseRequest", 
		"ProformaSalesInvoice", "ProformaPurchaseInvoice", "SIProformaPurchaseInvoice",
		"MnOrder", "MnInvoice" })
public class ShippingAddressPostActions {

	@PostActor(value = "sameShipingAddress", contextFields = {
			"shippingAddress.region", "shippingAddress.country", "shippingAddress.state", "shippingAddress.city",
			"shippingAddress.area", "shippingAddress.street", "shippingAddress.address1", "shippingAddress.address2" }, fieldsToPrevalidate = {
					"billingAddress.region", "billingAddress.country", "billingAddress.state", "billingAddress.city",
					"billingAddress.area", "billingAddress.street", "billingAddress.address1",
					"billingAddress.address2" })
	public ListOfGenericValues postSameShippingAddress(ActionContext context, EntityReferenceData region, String country, String state,
			String city, String area, String street, String address1, String address2) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		// This is the flag's new value. The shipping parts arrive as context fields, so all eight
		// can be copied in one pass.
		Boolean checked = (Boolean) context.fieldValue();

		// Only checking copies anything. Unchecking returns an empty list, so billing keeps
		// whatever was copied or typed before.
		if (checked) {
			listOfGenericValues.addValue("billingAddress.region", region);
			listOfGenericValues.addValue("billingAddress.country", country);
			listOfGenericValues.addValue("billingAddress.city", city);
			listOfGenericValues.addValue("billingAddress.state", state);
			listOfGenericValues.addValue("billingAddress.area", area);
			listOfGenericValues.addValue("billingAddress.street", street);
			listOfGenericValues.addValue("billingAddress.address1", address1);
			listOfGenericValues.addValue("billingAddress.address2", address2);
		}
		return listOfGenericValues;
	}

	// One method decides the state of all eight billing fields: Disabled while the flag is
	// checked, Enabled otherwise.
	@PreValidators({
		@PreValidator(value = "billingAddress.region", contextFields = "sameShipingAddress"),
		@PreValidator(value = "billingAddress.country", contextFields = "sameShipingAddress"),
		@PreValidator(value = "billingAddress.state", contextFields = "sameShipingAddress"),
		@PreValidator(value = "billingAddress.city", contextFields = "sameShipingAddress"),
		@PreValidator(value = "billingAddress.area", contextFields = "sameShipingAddress"),
		@PreValidator(value = "billingAddress.street", contextFields = "sameShipingAddress"),
		@PreValidator(value = "billingAddress.address1", contextFields = "sameShipingAddress"),
		@PreValidator(value = "billingAddress.address2", contextFields = "sameShipingAddress")
	})
	public WidgetState preSameShippingAddress(ActionContext actionContext, Boolean sameShippingAddress) {
		if (isTrue(sameShippingAddress)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	@PostActor(value = "shippingAddress.country", contextFields = {
			"sameShipingAddress" })
	public static ListOfGenericValues postShippingCountry(ActionContext context, Boolean sameAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Copies just this field's new value into the matching billing field while the flag is
		// set, so edits made after checking stay mirrored; the city, area, street and state actors
		// below follow the same pattern.
		if (sameAddress) {
			values.addValue("billingAddress.country", context.fieldValue());
		}
		return values;
	}

	@PostActor(value = "shippingAddress.city", contextFields = {
			"sameShipingAddress" })
	public static ListOfGenericValues postShippingCity(ActionContext context, Boolean sameAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (sameAddress) {
			values.addValue("billingAddress.city", context.fieldValue());
		}
		return values;
	}

	@PostActor(value = "shippingAddress.area", contextFields = {
			"sameShipingAddress" })
	public static ListOfGenericValues postShippingArea(ActionContext context, Boolean sameAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (sameAddress) {
			values.addValue("billingAddress.area", context.fieldValue());
		}
		return values;
	}

	@PostActor(value = "shippingAddress.street", contextFields = {
			"sameShipingAddress" })
	public static ListOfGenericValues postShippingStreet(ActionContext context, Boolean sameAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (sameAddress) {
			values.addValue("billingAddress.street", context.fieldValue());
		}
		return values;
	}

	@PostActor(value = "shippingAddress.state", contextFields = {
			"sameShipingAddress" })
	public static ListOfGenericValues postShippingState(ActionContext context, Boolean sameAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (sameAddress) {
			values.addValue("billingAddress.state", context.fieldValue());
		}
		return values;
	}

	@PostActor(value = "shippingAddress.address1", contextFields = {
			"sameShipingAddress" })
	public static ListOfGenericValues postShippingAddressOne(ActionContext actionContext, Boolean sameShippingAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Same mirroring as above for the first address line, with the flag tested through
		// isTrue_b.
		if (isTrue_b(sameShippingAddress)) {
			values.addValue("billingAddress.address1", actionContext.fieldValue());
		}
		return values;
	}

	@PostActor(value = "shippingAddress.address2", contextFields = {
			"sameShipingAddress" })
	public static ListOfGenericValues postShippingAddressTwo(ActionContext actionContext, Boolean sameShippingAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (isTrue_b(sameShippingAddress)) {
			values.addValue("billingAddress.address2", actionContext.fieldValue());
		}
		return values;
	}

	// Runs the region post action for the shipping region, and for the billing region too when both addresses are the same
	@PostActor(value = "shippingAddress.region", contextFields = { 
		"sameShipingAddress" })
	public ListOfGenericValues postDefaultShippinggRegion(ActionContext actionContext, Boolean sameShippingAddress) {
		// Runs the shared region logic for the shipping region first, while the context still
		// carries the shipping field id.
		ListOfGenericValues regionPostAction = ContactInfoPostActions.getInstance().regionPostAction(actionContext);
		if (isTrue_b(sameShippingAddress)) {
			// The billing region takes the shipping region's value, read before the field id is
			// changed below.
			regionPostAction.addValue("billingAddress.region", actionContext.fieldValue());
			// Retargets the context so the second region call works on the billing region; nothing
			// here sets it back.
			actionContext.setFieldId("billingAddress.region");
			// Only the details of the billing call's result are appended to the shipping result,
			// and that combined result is returned.
			regionPostAction.getDetails().addAll(ContactInfoPostActions.getInstance().regionPostAction(actionContext).getDetails());

		}
		return regionPostAction;
	}

}
