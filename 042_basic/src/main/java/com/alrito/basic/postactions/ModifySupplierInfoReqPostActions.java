/*
 * Handles GUI actions for supplier-info change request records. Two actions call the basic utility
 * web service: one updates a supplier from the saved request, and the other creates a supplier and
 * opens it in a popup. A pre-validator enables the referencedSupplier field only for an update
 * type other than AddNew. The post-actors fill the request's header fields and contact lines from
 * the chosen supplier. Changing updateType makes the GUI re-run the referencedSupplier
 * pre-validation.
 */
package com.alrito.basic.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOModifySupplierInfoReq;
import com.alrito.modules.basic.enums.UpdateInfoType;
import com.alrito.modules.commonbasic.contracts.details.DTOAbsSupplierContactInfo;
import com.alrito.modules.commonbasic.contracts.entities.DTOSupplier;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "ModifySupplierInfoReq" })
public class ModifySupplierInfoReqPostActions {

	@GUIAction(id = "updateSupplierInfo", mustBeSaved = true, contextFields = {
			"$this" })
	public GUIActionResult updateSupplierInfo(ActionContext actionContext, EntityReferenceData $this) {
		GUIActionResult result = new GUIActionResult();
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// The service call's return value is not read, and refresh() makes the GUI reload the
		// record.
		ws.updateSupplierInfo(new SendRequest($this));
		return result.refresh();
	}

	@GUIAction(id = "createSupplier", mustBeSaved = true, contextFields = {
			"id" })
	public GUIActionResult createSupplier(ActionContext context, String id) {
		GUIActionResult actionResult = new GUIActionResult();
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		GetResult<DTOSupplier> result = ws.createSupplier(new ByIdRequest(context.getEntityType(), id));
		// A popup opens only when the call did not fail and returned a supplier. Otherwise an
		// empty result goes back with no refresh.
		if (!result.getResult().isFailed() && result.getData() != null) {
			actionResult.newRecordInPopup(FlatObjectUtilies.createFlatObject(result.getData()));
			return actionResult.refresh();
		}
		return actionResult;
	}

	// Builds new contact lines for the request form. It returns a new list and leaves the source
	// list unchanged.
	private static List<? extends DTOAbsSupplierContactInfo> copyContacts(ActionContext context,
			DTOModifySupplierInfoReq req, DTOSupplier supplier) {
		List<? extends DTOAbsSupplierContactInfo> contactInfos = supplier.getContacts();
		// The field id picks the source. An id containing "createSupplier" copies the request's
		// own contacts, and any other id copies the supplier's contacts.
		if (context.getFieldId().contains("createSupplier")) {
			contactInfos = req.getContacts();
		}
		List<DTOAbsSupplierContactInfo> contacts = new ArrayList<>();
		for (var infoLine : contactInfos) {
			DTOAbsSupplierContactInfo line = FlatObjectUtilies
					.convertBetweenCompatibleTypes(infoLine, DTOAbsSupplierContactInfo.class);
			// Each copy gets a new GUI-side id instead of the source row's id, so it becomes a
			// separate line of the request.
			line.setId(SequentialUUID.guiUUID());
			contacts.add(line);
		}
		return contacts;
	}

	@PreValidator(value = "referencedSupplier", contextFields = {
			"updateType" })
	public WidgetState preValidateSupplier(ActionContext context, String updateType) {
		// Null or empty gives Disabled, "AddNew" gives Disabled, and any other non-empty type
		// gives Enabled.
		if (ObjectChecker.isEmptyOrNull(updateType))
			return WidgetState.Disabled;

		if (ObjectChecker.areEqual(updateType, UpdateInfoType.AddNew)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	@PostActor(value = "updateType", fieldsToPrevalidate = {
			"referencedSupplier" })
	public ListOfGenericValues postUpdateType(ActionContext context) {
		// No values are set here. Its only effect comes from fieldsToPrevalidate, which re-checks
		// referencedSupplier each time updateType changes.
		return new ListOfGenericValues();
	}

	@PostActor(value = "referencedSupplier")
	public ListOfGenericValues postSupplier(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The changed field value is read as an entity reference and resolved to the full
		// supplier.
		DTOSupplier supplier = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// If the reference resolves to null, an empty value list comes back and no request fields
		// are overwritten.
		if (supplier == null)
			return values;
		copyHeaderDataFromSupplierToSupplierInfoReq(values, supplier);
		var contacts = copyContacts(context, null, supplier);
		// The contact lines are stored under the "contacts" key in the collection form that
		// processCollection builds.
		values.addValue("contacts",
				FlatObjectUtilies.processCollection(contacts, "contacts"));
		return values;
	}

	private void copyHeaderDataFromSupplierToSupplierInfoReq(ListOfGenericValues values, DTOSupplier supplier) {
		// Common info is written first, followed by the supplier-specific header fields.
		supplier.updateCommonInfo(values);
		values.addValue("supplierName1", supplier.getName1());
		values.addValue("supplierName2", supplier.getName2());
		values.addValue("supplierClass", supplier.getSupplierClass());
		values.addValue("taxPlan", supplier.getTaxPlan());
		values.addValue("contactTitle", supplier.getContactTitle());
		values.addValue("defaultCurrency", supplier.getDefaultCurrency());
		values.addValue("defaultUOM", supplier.getDefaultUOM());
		values.addValue("additionalInfo1", supplier.getAdditionalInfo1());
		values.addValue("additionalInfo2", supplier.getAdditionalInfo2());
		values.addValue("additionalInfo3", supplier.getAdditionalInfo3());
		values.addValue("additionalInfo4", supplier.getAdditionalInfo4());
		values.addValue("importance", supplier.getImportance());
		values.addValue("maxCreditLimitFromSupplier",
				supplier.getMaxCreditLimitFromSupplier());
		// Each period is split into dotted field paths, one for uom and one for value. For
		// example, the payment period fills both "paymentPeriod.uom" and "paymentPeriod.value".
		values.addValue("paymentPeriod.uom",
				supplier.getPaymentPeriod().getUom());
		values.addValue("paymentPeriod.value",
				supplier.getPaymentPeriod().getValue());
		values.addValue("returnPeriod.uom",
				supplier.getReturnPeriod().getUom());
		values.addValue("returnPeriod.value",
				supplier.getReturnPeriod().getValue());
		values.addValue("replacingPeriod.uom",
				supplier.getReplacingPeriod().getUom());
		values.addValue("replacingPeriod.value",
				supplier.getReplacingPeriod().getValue());
		// The three annual target amounts are copied as they stand, with no recalculation.
		values.addValue("annualTargetValue", supplier.getAnnualTargetValue());
		values.addValue("annualTargetAchievedValue",
				supplier.getAnnualTargetAchievedValue());
		values.addValue("annualTargetCostValue", supplier.getAnnualTargetCostValue());
	}
}
