/*
 * Copies contact-address edits into the shipping address, and the region also into the billing
 * address, while the form's same-address flags are set. Each post actor runs after one contact
 * field changes and returns a ListOfGenericValues of field ids and values for the GUI to apply, or
 * an empty list when the flag is off. The region handler reuses one ActionContext, changing its
 * field id between calls to ContactInfoPostActions. The other field handlers take
 * ShippingAddressPostActions' result as their base and add the shipping value to it. A
 * pre-validator keeps the eight shipping fields disabled while sameContactAddress is set.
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

@ActionsClass(entityTypes = {"Customer", "Supplier"})
public class CommonAddressPostActions {

	// The two flags are unboxed in the if tests, so a null flag throws NullPointerException.
	// Example: with sameContactAddress true and sameShippingAddress false, the result holds the
	// contact-region details, the shipping region value and the shipping-region details, but
	// nothing for billing. With sameContactAddress false, billing is not touched even if
	// sameShippingAddress is true.
	@PostActor(value = "contactInfo.address.region", contextFields = {"sameContactAddress", "sameShipingAddress"})
	public ListOfGenericValues postContactInfoRegion(ActionContext actionContext, Boolean sameContactAddress, Boolean sameShippingAddress) {
		ListOfGenericValues regionPostAction = ContactInfoPostActions.getInstance().regionPostAction(actionContext);
		if (sameContactAddress) {
			regionPostAction.addValue("shippingAddress.region", actionContext.fieldValue());
			// The field id is switched before the second regionPostAction call so that call works
			// for the shipping region, and only its details are merged into the first result. The
			// context keeps this id afterwards, and the billing block overwrites it again.
			actionContext.setFieldId("shippingAddress.region");
			regionPostAction.getDetails().addAll(ContactInfoPostActions.getInstance().regionPostAction(actionContext).getDetails());
		}
		if (sameContactAddress && sameShippingAddress) {
			regionPostAction.addValue("billingAddress.region", actionContext.fieldValue());
			actionContext.setFieldId("billingAddress.region");
			regionPostAction.getDetails().addAll(ContactInfoPostActions.getInstance().regionPostAction(actionContext).getDetails());
		}
		return regionPostAction;
	}

	// The billing region alone gets only the standard region post action, with no copying to other
	// fields.
	@PostActor("billingAddress.region")
	public ListOfGenericValues postbillingAddressRegion(ActionContext actionContext) {
		return ContactInfoPostActions.getInstance().regionPostAction(actionContext);
	}

	@PostActor(value = "contactInfo.address.address1", contextFields = {"sameContactAddress", "sameShipingAddress"})
	public ListOfGenericValues postContactAddressOne(ActionContext actionContext, Boolean sameContactAddress, Boolean sameShippingAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Only the shipping value is added here. Any further propagation that depends on
		// sameShippingAddress is left to postShippingAddressOne, whose result replaces the empty
		// list.
		if (sameContactAddress) {
			values = ShippingAddressPostActions.postShippingAddressOne(actionContext, sameShippingAddress);
			values.addValue("shippingAddress.address1", actionContext.fieldValue());
		}

		return values;
	}

	@PostActor(value = "contactInfo.address.address2", contextFields = {"sameContactAddress", "sameShipingAddress"})
	public ListOfGenericValues postContactAddressTwo(ActionContext actionContext, Boolean sameContactAddress, Boolean sameShippingAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (sameContactAddress) {
			values = ShippingAddressPostActions.postShippingAddressTwo(actionContext, sameShippingAddress);
			values.addValue("shippingAddress.address2", actionContext.fieldValue());
		}

		return values;
	}

	// Runs when the same-as-contact checkbox itself changes. The contactInfo.address.* context
	// fields arrive as the method parameters in the listed order, so that order must match the
	// parameter list.
	@PostActor(value = "sameContactAddress", contextFields = {"contactInfo.address.region", "contactInfo.address.country", "contactInfo.address.state", "contactInfo.address.city",
			"contactInfo.address.area", "contactInfo.address.street", "contactInfo.address.address1", "contactInfo.address.address2"}, fieldsToPrevalidate = {
					"shippingAddress.region", "shippingAddress.country", "shippingAddress.state", "shippingAddress.city", "shippingAddress.area", "contactInfo.address.street",
					"shippingAddress.address1", "shippingAddress.address2"})

	public ListOfGenericValues postSameContactAddress(ActionContext context, EntityReferenceData region, String country, String state, String city, String area, String street, String address1,
			String address2) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The field value is cast to Boolean. equals(true) autoboxes true, so a null value throws
		// NullPointerException and a false value leaves the result empty.
		Boolean checked = (Boolean) context.fieldValue();
		if (checked.equals(true)) {
			// All eight contact values are copied as they are, including nulls, so checking the
			// box overwrites every shipping field at once.
			listOfGenericValues.addValue("shippingAddress.region", region);
			listOfGenericValues.addValue("shippingAddress.country", country);
			listOfGenericValues.addValue("shippingAddress.city", city);
			listOfGenericValues.addValue("shippingAddress.state", state);
			listOfGenericValues.addValue("shippingAddress.area", area);
			listOfGenericValues.addValue("shippingAddress.street", street);
			listOfGenericValues.addValue("shippingAddress.address1", address1);
			listOfGenericValues.addValue("shippingAddress.address2", address2);
		}
		return listOfGenericValues;
	}

	@PostActor(value = "contactInfo.address.country", contextFields = {"sameContactAddress", "sameShipingAddress"})
	public ListOfGenericValues postCountryUpdate(ActionContext context, Boolean sameAddress, Boolean sameShippingAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The same pattern as the address1 handler: the shipping helper's result is the base, and
		// the shipping country is added to it.
		if (sameAddress) {
			values = ShippingAddressPostActions.postShippingCountry(context, sameShippingAddress);
			values.addValue("shippingAddress.country", context.fieldValue());
		}
		return values;
	}

	@PostActor(value = "contactInfo.address.city", contextFields = {"sameContactAddress", "sameShipingAddress"})
	public ListOfGenericValues postCityUpdate(ActionContext context, Boolean sameAddress, Boolean sameShippingAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (sameAddress) {
			values = ShippingAddressPostActions.postShippingCity(context, sameShippingAddress);
			values.addValue("shippingAddress.city", context.fieldValue());
		}
		return values;
	}

	@PostActor(value = "contactInfo.address.area", contextFields = {"sameContactAddress", "sameShipingAddress"})
	public ListOfGenericValues postAreaUpdate(ActionContext context, Boolean sameAddress, Boolean sameShippingAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (sameAddress) {
			values = ShippingAddressPostActions.postShippingArea(context, sameShippingAddress);
			values.addValue("shippingAddress.area", context.fieldValue());
		}
		return values;
	}

	@PostActor(value = "contactInfo.address.street", contextFields = {"sameContactAddress", "sameShipingAddress"})
	public ListOfGenericValues postStreetUpdate(ActionContext context, Boolean sameAddress, Boolean sameShippingAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (sameAddress) {
			values = ShippingAddressPostActions.postShippingArea(context, sameShippingAddress);
			values.addValue("shippingAddress.street", context.fieldValue());
		}
		return values;
	}

	@PostActor(value = "contactInfo.address.state", contextFields = {"sameContactAddress", "sameShipingAddress"})
	public ListOfGenericValues postStateUpdate(ActionContext context, Boolean sameAddress, Boolean sameShippingAddress) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (sameAddress) {
			values = ShippingAddressPostActions.postShippingState(context, sameShippingAddress);
			values.addValue("shippingAddress.state", context.fieldValue());
		}
		return values;
	}

	// One method serves as the pre-validator for all eight shipping fields. Each one reads
	// sameContactAddress to decide whether the widget can be edited.
	@PreValidators({@PreValidator(value = "shippingAddress.region", contextFields = "sameContactAddress"),
			@PreValidator(value = "shippingAddress.country", contextFields = "sameContactAddress"),
			@PreValidator(value = "shippingAddress.state", contextFields = "sameContactAddress"),
			@PreValidator(value = "shippingAddress.city", contextFields = "sameContactAddress"),
			@PreValidator(value = "shippingAddress.area", contextFields = "sameContactAddress"),
			@PreValidator(value = "shippingAddress.street", contextFields = "sameContactAddress"),
			@PreValidator(value = "shippingAddress.address1", contextFields = "sameContactAddress"),
			@PreValidator(value = "shippingAddress.address2", contextFields = "sameContactAddress")})
	public WidgetState preSameContactAddress(ActionContext actionContext, Boolean sameContactAddress) {
		// A true flag disables the field so it can only change through the copy actions. The flag
		// is unboxed, so null throws NullPointerException.
		if (sameContactAddress)
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

}
