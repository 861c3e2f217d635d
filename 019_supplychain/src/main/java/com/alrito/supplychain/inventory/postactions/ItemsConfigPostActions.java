/*
 * Keeps each stock dimension's tracking flags consistent with that dimension's issue and receipt
 * policies, and lets the user copy a saved configuration onto items. Policy changes feed
 * `postPolicy`, which clears `trackCost` and `trackQuantity`. Clearing `trackQuantity` feeds
 * `postTrackQuantity`, which clears `trackCost`. The two pre-validators enable the flags along the
 * same chain: policies, then `trackQuantity`, then `trackCost`. Every handler finds the dimension
 * only from the prefix of the field id, so each dimension's fields must share one
 * "xxxConfigurations." prefix. `copyDataToItem` packs the user's fifteen yes/no answers into one
 * request for the supply chain utility service.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.dtos.DTOCopyItemRequest;
import com.alrito.modules.supplychain.enums.DimensionPolicy;

@ActionsClass(entityTypes = "ItemConfigurations")
public class ItemsConfigPostActions {

	/**
	 * Each policy field of each dimension is bound here, and `fieldsToPrevalidate` names the two
	 * flags of that same dimension, whose enabled state depends on the policy.
	 */
	@PostActors(value = {
			@PostActor(value = "colorConfigurations.issuePolicy", fieldsToPrevalidate = { "colorConfigurations.trackQuantity", "colorConfigurations.trackCost"  }),
			@PostActor(value = "colorConfigurations.receiptPolicy", fieldsToPrevalidate = { "colorConfigurations.trackQuantity", "colorConfigurations.trackCost" }),
			@PostActor(value = "lotIdConfigurations.issuePolicy", fieldsToPrevalidate = { "lotIdConfigurations.trackQuantity", "lotIdConfigurations.trackCost" }),
			@PostActor(value = "lotIdConfigurations.receiptPolicy", fieldsToPrevalidate = { "lotIdConfigurations.trackQuantity", "lotIdConfigurations.trackCost" }),
			@PostActor(value = "revisionIdConfigurations.issuePolicy", fieldsToPrevalidate = { "revisionIdConfigurations.trackQuantity", "revisionIdConfigurations.trackCost" }),
			@PostActor(value = "revisionIdConfigurations.receiptPolicy", fieldsToPrevalidate = { "revisionIdConfigurations.trackQuantity", "revisionIdConfigurations.trackCost" }),
			@PostActor(value = "serialNumberConfigurations.issuePolicy", fieldsToPrevalidate = { "serialNumberConfigurations.trackQuantity", "serialNumberConfigurations.trackCost" }),
			@PostActor(value = "serialNumberConfigurations.receiptPolicy", fieldsToPrevalidate = { "serialNumberConfigurations.trackQuantity", "serialNumberConfigurations.trackCost" }),
			@PostActor(value = "sizeConfigurations.issuePolicy", fieldsToPrevalidate = { "sizeConfigurations.trackQuantity", "sizeConfigurations.trackCost" }),
			@PostActor(value = "sizeConfigurations.receiptPolicy", fieldsToPrevalidate = { "sizeConfigurations.trackQuantity", "sizeConfigurations.trackCost" }),
			@PostActor(value = "packagingConfigurations.issuePolicy", fieldsToPrevalidate = { "packagingConfigurations.trackQuantity", "packagingConfigurations.trackCost" }),
			@PostActor(value = "packagingConfigurations.receiptPolicy", fieldsToPrevalidate = { "packagingConfigurations.trackQuantity", "packagingConfigurations.trackCost" }),
			@PostActor(value = "measuresConfigurations.receiptPolicy", fieldsToPrevalidate = { "measuresConfigurations.trackQuantity", "measuresConfigurations.trackCost" }),
			@PostActor(value = "measuresConfigurations.issuePolicy", fieldsToPrevalidate = { "measuresConfigurations.trackQuantity", "measuresConfigurations.trackCost" })
			
	})
	public ListOfGenericValues postPolicy(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// The policy arrives as the string form of a `DimensionPolicy` constant and is compared as
		// text with `Required.toString()`.
		String value = (String) context.getFieldValue();
		if (ObjectChecker.areNotEqual(DimensionPolicy.Required.toString(), value)) {
			// a policy other than Required clears tracking of the same dimension
			String fieldId = context.getFieldId();
			// Only issue and receipt policy fields are bound to this handler, so any id without
			// "issuePolicy" is taken to be a receipt policy id.
			String toReplace = "";
			if(fieldId.contains("issuePolicy"))
				toReplace = "issuePolicy";
			else
				toReplace = "receiptPolicy";
			// The sibling flag ids are built by swapping the last path segment, for example
			// "lotIdConfigurations.issuePolicy" becomes "lotIdConfigurations.trackCost" and
			// "lotIdConfigurations.trackQuantity". Both flags are set to false, which matches the
			// pre-validators disabling them once a policy is not Required.
			genericValues.addValue(fieldId.replace(toReplace, "trackCost"), false);
			genericValues.addValue(fieldId.replace(toReplace, "trackQuantity"), false);
		}
		// When the policy is Required, the list stays empty and the tracking flags are left as the
		// user set them.
		return genericValues;
	}

	/**
	 * Only `trackQuantity` fields are bound here, and each one lists its own dimension's
	 * `trackCost`, whose enabled state follows `trackQuantity`.
	 */
	@PostActors(value = { @PostActor(value = "colorConfigurations.trackQuantity", fieldsToPrevalidate = { "colorConfigurations.trackCost" }), //
			@PostActor(value = "lotIdConfigurations.trackQuantity", fieldsToPrevalidate = { "lotIdConfigurations.trackCost" }), //
			@PostActor(value = "revisionIdConfigurations.trackQuantity", fieldsToPrevalidate = { "revisionIdConfigurations.trackCost" }), //
			@PostActor(value = "serialNumberConfigurations.trackQuantity", fieldsToPrevalidate = { "serialNumberConfigurations.trackCost" }), //
			@PostActor(value = "sizeConfigurations.trackQuantity", fieldsToPrevalidate = { "sizeConfigurations.trackCost" }), //
			@PostActor(value = "measuresConfigurations.trackQuantity", fieldsToPrevalidate = { "measuresConfigurations.trackCost" }), //
			@PostActor(value = "packagingConfigurations.trackQuantity", fieldsToPrevalidate = { "packagingConfigurations.trackCost" }), //
	})
	public ListOfGenericValues postTrackQuantity(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// The value is unboxed by the negation below, so the flag must reach this handler as a
		// non-null Boolean.
		Boolean value = (Boolean) context.getFieldValue();
		if (!value) {
			String fieldId = context.getFieldId();
			// For example, "sizeConfigurations.trackQuantity" turning false writes false to
			// "sizeConfigurations.trackCost". When the flag turns true, nothing is sent, and cost
			// tracking stays off until the user enables it.
			genericValues.addValue(fieldId.replace("trackQuantity", "trackCost"), false);
		}
		return genericValues;
	}

	/**
	 * The context fields arrive as the `issuePolicy` and `receiptPolicy` parameters, in the order
	 * listed, for the dimension of the validated field.
	 */
	@PreValidators(value = { //
			@PreValidator(value = "colorConfigurations.trackQuantity", contextFields = { "colorConfigurations.issuePolicy", "colorConfigurations.receiptPolicy" }), //
			@PreValidator(value = "lotIdConfigurations.trackQuantity", contextFields = { "lotIdConfigurations.issuePolicy", "lotIdConfigurations.receiptPolicy" }), //
			@PreValidator(value = "revisionIdConfigurations.trackQuantity", contextFields = { "revisionIdConfigurations.issuePolicy", "revisionIdConfigurations.receiptPolicy" }), //
			@PreValidator(value = "serialNumberConfigurations.trackQuantity", contextFields = { "serialNumberConfigurations.issuePolicy", "serialNumberConfigurations.receiptPolicy" }), //
			@PreValidator(value = "sizeConfigurations.trackQuantity", contextFields = { "sizeConfigurations.issuePolicy", "sizeConfigurations.receiptPolicy" }), //
			@PreValidator(value = "measuresConfigurations.trackQuantity", contextFields = { "measuresConfigurations.issuePolicy", "measuresConfigurations.receiptPolicy" }), //
			@PreValidator(value = "packagingConfigurations.trackQuantity", contextFields = { "packagingConfigurations.issuePolicy", "packagingConfigurations.receiptPolicy" }), //
	})
	public WidgetState prevalidateTrackQuantity(ActionContext actionContext, String issuePolicy, String receiptPolicy) {
		// enabled only when both issue and receipt policies are Required
		if (!ObjectChecker.areNotEqual(DimensionPolicy.Required.toString(), issuePolicy)
				&& !ObjectChecker.areNotEqual(DimensionPolicy.Required.toString(), receiptPolicy))
			return WidgetState.Enabled;
		// This covers any other combination, for example issue Required with receipt not Required,
		// and also missing policies.
		return WidgetState.Disabled;
	}

	/**
	 * The context fields arrive as `trackQuantity`, `issuePolicy` and `receiptPolicy`, in that
	 * order.
	 */
	@PreValidators(value = { //
			@PreValidator(value = "colorConfigurations.trackCost", contextFields = { "colorConfigurations.trackQuantity", "colorConfigurations.issuePolicy", "colorConfigurations.receiptPolicy" }), //
			@PreValidator(value = "lotIdConfigurations.trackCost", contextFields = { "lotIdConfigurations.trackQuantity", "lotIdConfigurations.issuePolicy", "lotIdConfigurations.receiptPolicy" }), //
			@PreValidator(value = "revisionIdConfigurations.trackCost", contextFields = { "revisionIdConfigurations.trackQuantity", "revisionIdConfigurations.issuePolicy", "revisionIdConfigurations.receiptPolicy" }), //
			@PreValidator(value = "serialNumberConfigurations.trackCost", contextFields = { "serialNumberConfigurations.trackQuantity", "serialNumberConfigurations.issuePolicy", "serialNumberConfigurations.receiptPolicy" }), //
			@PreValidator(value = "sizeConfigurations.trackCost", contextFields = { "sizeConfigurations.trackQuantity", "sizeConfigurations.issuePolicy", "sizeConfigurations.receiptPolicy" }), //
			@PreValidator(value = "measuresConfigurations.trackCost", contextFields = { "measuresConfigurations.trackQuantity", "measuresConfigurations.issuePolicy", "measuresConfigurations.receiptPolicy" }), //
			@PreValidator(value = "packagingConfigurations.trackCost", contextFields = { "packagingConfigurations.trackQuantity", "packagingConfigurations.issuePolicy", "packagingConfigurations.receiptPolicy" }), //
	})
	public WidgetState prevalidateTrackCost(ActionContext actionContext, Boolean trackQuantity, String issuePolicy, String receiptPolicy) {
		// `trackCost` is enabled only when both policies are Required and `trackQuantity` is on.
		// The Boolean is unboxed in the last operand, but only after both policy checks have
		// passed.
		if (!ObjectChecker.areNotEqual(DimensionPolicy.Required.toString(), issuePolicy)
				&& !ObjectChecker.areNotEqual(DimensionPolicy.Required.toString(), receiptPolicy) && trackQuantity)
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	/**
	 * `mustBeSaved` requires a saved configuration, because the request identifies it by entity
	 * id. The fifteen Boolean questions default to true, so the user opts out of copying parts.
	 */
	@GUIAction(//
			mustBeSaved = true, //
			id = "copyItemConfigurationToItem", //
			questions = { "copySerial", "copyTwoSerials", "copySubItem", "copyActivePercentage", "copyInActivePercentage", "copyLot", "copyExpiry", "copyReplaceable",
					"copyManufacturable", "copyPackages", "copyPurchasable", "copySellable", "copyReturnable", "copyOverDraftPolicy", "copyItemType" }, //
			questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "copySerial", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyTwoSerials", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copySubItem", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyActivePercentage", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyInActivePercentage", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyLot", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyExpiry", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyReplaceable", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyManufacturable", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyPackages", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyPurchasable", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copySellable", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyReturnable", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyOverDraftPolicy", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					@GuiField(id = "copyItemType", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"), //
					}) //
	)
	public GUIActionResult copyDataToItem(ActionContext actionContext, //
			Boolean copySerial, Boolean copyTwoSerials, Boolean copySubItem, //
			Boolean copyActivePercentage, Boolean copyInActivePercentage, Boolean copyLot, //
			Boolean copyExpiry, Boolean copyReplaceable, Boolean copyManufacturable, //
			Boolean copyPackages, Boolean copyPurchasable, Boolean copySellable, //
			Boolean copyReturnable, Boolean copyOverDraftPolicy, Boolean copyItemType) {
		DTOCopyItemRequest data = new DTOCopyItemRequest();
		// The service side receives only this id and the flags, and reads the configuration data
		// itself.
		data.setConfigId(actionContext.getEntityId());
		data.setCopySerial(copySerial);
		data.setCopyTwoSerials(copyTwoSerials);
		data.setCopyTwoSerials(copyTwoSerials);
		data.setCopySubItem(copySubItem);
		data.setCopyActivePercentage(copyActivePercentage);
		data.setCopyInActivePercentage(copyInActivePercentage);
		data.setCopyLot(copyLot);
		data.setCopyExpiry(copyExpiry);
		data.setCopyReplaceable(copyReplaceable);
		data.setCopyManufacturable(copyManufacturable);
		data.setCopyPackages(copyPackages);
		data.setCopyPurchasable(copyPurchasable);
		data.setCopySellable(copySellable);
		data.setCopyReturnable(copyReturnable);
		data.setCopyOverDraftPolicy(copyOverDraftPolicy);
		data.setCopyItemType(copyItemType);

		// The client is looked up by its contract class alone on each call, and the result of the
		// copy call is not inspected, so success is returned once the call comes back.
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ws.copyItemDataFromConfig(new SendRequest<>(data));

		return GUIActionResult.success();
	}

}
