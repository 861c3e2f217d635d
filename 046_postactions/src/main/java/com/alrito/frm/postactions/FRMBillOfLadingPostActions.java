/*
 * Supplies the form behavior of the FRMBillOfLading entity: container number suggestions for its
 * lines, and post-actions that fill fields when the operation order or a party changes. Container
 * suggestions come from two sources. The FRMBillOfLading service returns the bills of lading whose
 * fromDoc matches the chosen operation order. Their container numbers are then removed from those
 * in the order's transport lines. postFromDoc copies parties, their first address lines, voyage
 * and routing data from the order. postCustomer refreshes one address when a single party is
 * changed later. The methods keep no state between calls.
 */
package com.alrito.frm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasContactInfo;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.frm.contracts.FRMBillOfLadingWS;
import com.alrito.modules.frm.contracts.details.DTOFRMOOTransportLine;
import com.alrito.modules.frm.contracts.details.GeneratedDTOFRMBillOfLadingLine;
import com.alrito.modules.frm.contracts.entities.DTOFRMBillOfLading;
import com.alrito.modules.frm.contracts.entities.DTOFRMOperationOrder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "FRMBillOfLading" })
public class FRMBillOfLadingPostActions {

	// The operationRef parameter carries the form's fromDoc value, the operation order that the
	// bill of lading is made from.
	@SuggestionProvider(fieldId = "details.containerNumber", contextFields = { "id", "fromDoc" })
	public SuggestionList suggestContainerNumber(ActionContext context, String id, EntityReferenceData operationRef) {
		SuggestionList suggestionList = new SuggestionList();
		// With no operation order there is nothing to suggest, so an empty list is returned before
		// any service call.
		if (operationRef == null) {
			return suggestionList;
		}
		FRMBillOfLadingWS srv = (FRMBillOfLadingWS) ServiceUtility.getServiceClient("FRMBillOfLading");

		DTOCriteria billOfLadingCriteria = DTOCriteriaBuilder.create().field("fromDoc").equal(operationRef.getId())
				.build();
		ListPageMatchingRequest billOfLadingRequest = new ListPageMatchingRequest("FRMBillOfLading",
				billOfLadingCriteria);
		List<DTOFRMBillOfLading> billOfLadingList = srv.listPageMatching(billOfLadingRequest).getList();

		// container numbers already used by bills of lading of this operation order
		Set<String> billOfLadingContainerNumbers = new HashSet<>();
		// Each bill's line container numbers go into one set, so a number used on several bills of
		// lading is held only once.
		for (DTOFRMBillOfLading dtofrmBillOfLading : billOfLadingList) {
			billOfLadingContainerNumbers.addAll(dtofrmBillOfLading.getDetails().stream()
					.map(GeneratedDTOFRMBillOfLadingLine::getContainerNumber)
					.collect(Collectors.toSet()));
		}

		DTOFRMOperationOrder operation = ActionContextUtils.getReference(context, operationRef);
		List<String> currentContNoList = new ArrayList<>();
		// The loop assumes the order's transport detail list is not null.
		List<DTOFRMOOTransportLine> transportDetails = operation.getTransportDetails();
		for (DTOFRMOOTransportLine l : transportDetails) {
			// Null or empty container numbers are skipped, so they never appear as suggestions.
			if (ObjectChecker.isNotEmptyOrNull(l.getContainerNumber())) {
				currentContNoList.add(l.getContainerNumber());
			}

		}
		List<String> oldContNoList = new ArrayList<>();
		oldContNoList.addAll(billOfLadingContainerNumbers);
		// removeAll drops every occurrence of a used number, and the remaining order follows the
		// transport lines; for example, transport lines A, B, B, C with B already on a bill give
		// the suggestions A, C.
		currentContNoList.removeAll(oldContNoList);

		suggestionList.addItems(currentContNoList);
		return suggestionList;
	}

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The post-actor is fired for fromDoc, so the field value is the operation order
		// reference.
		EntityReferenceData operationOrderRef = (EntityReferenceData) context.fieldValue();

		// A cleared fromDoc returns no values, and the order is not loaded.
		if (ObjectChecker.isEmptyOrNull(operationOrderRef)) {
			return values;
		}
		DTOFRMOperationOrder operation = ActionContextUtils.getReference(context, operationOrderRef);
		// The four parties are read as contact holders only to reach their addresses; each result
		// is null-checked before use.
		DTOHasContactInfo shipper = ActionContextUtils.getReferenceIfInstanceOf(context, operation.getShipper(),
				DTOHasContactInfo.class);
		DTOHasContactInfo consignee = ActionContextUtils.getReferenceIfInstanceOf(context, operation.getConsignee(),
				DTOHasContactInfo.class);
		DTOHasContactInfo notify = ActionContextUtils.getReferenceIfInstanceOf(context, operation.getNotify(),
				DTOHasContactInfo.class);
		DTOHasContactInfo notify2 = ActionContextUtils.getReferenceIfInstanceOf(context, operation.getNotify2(),
				DTOHasContactInfo.class);

		// The party reference is always copied, while its address is added only when contact info
		// and address both exist, otherwise that key is left out of the result.
		values.addValue("shipper", operation.getShipper());
		if (ObjectChecker.isNotEmptyOrNull(shipper) && ObjectChecker.isNotEmptyOrNull(shipper.getContactInfo())
				&& ObjectChecker.isNotEmptyOrNull(shipper.getContactInfo().getAddress())) {
			values.addValue("shipperAddress", shipper.getContactInfo().getAddress().getAddress1());
		}
		values.addValue("consignee", operation.getConsignee());
		if (ObjectChecker.isNotEmptyOrNull(consignee) && ObjectChecker.isNotEmptyOrNull(consignee.getContactInfo())
				&& ObjectChecker.isNotEmptyOrNull(consignee.getContactInfo().getAddress())) {
			values.addValue("consigneeAddress", consignee.getContactInfo().getAddress().getAddress1());
		}
		values.addValue("notify", operation.getNotify());
		if (ObjectChecker.isNotEmptyOrNull(notify) && ObjectChecker.isNotEmptyOrNull(notify.getContactInfo())
				&& ObjectChecker.isNotEmptyOrNull(notify.getContactInfo().getAddress())) {
			values.addValue("notifyAddress", notify.getContactInfo().getAddress().getAddress1());
		}
		values.addValue("notify2", operation.getNotify2());
		if (ObjectChecker.isNotEmptyOrNull(notify2) && ObjectChecker.isNotEmptyOrNull(notify2.getContactInfo())
				&& ObjectChecker.isNotEmptyOrNull(notify2.getContactInfo().getAddress())) {
			values.addValue("notify2Address", notify2.getContactInfo().getAddress().getAddress1());
		}
		values.addValue("voyage", operation.getVoyage());
		values.addValue("commodity", operation.getCommodity());
		values.addValue("billOfLadingType", operation.getBillOfLadingType());
		values.addValue("portOfLoading", operation.getPortOfLoading());
		values.addValue("portOfDischarge", operation.getPortOfDischarge());
		values.addValue("carrierBookingNo", operation.getCarrierBookingNo());
		values.addValue("oceanVessel", operation.getOceanVessel());
		values.addValue("actualSailingDate", operation.getActualDateSailing());
		// Estimated arrival is the actual sailing date plus the order's sailing days, for example
		// sailing on the 10th with 5 sailing days gives the 15th; getSailingDays must be set here
		// for intValue to succeed.
		values.addValue("estimatedArrivalDate", DateFieldUtils.addDaysToDate(operation.getSailingDays().intValue(),
				operation.getActualDateSailing()));

		return values;
	}

	// One method serves all four party fields, and the field that fired it decides which address
	// key is written.
	@PostActors({ @PostActor("shipper"), @PostActor("consignee"), @PostActor("notify"), @PostActor("notify2") })
	public ListOfGenericValues postCustomer(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData customerRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(customerRef)) {
			return values;
		}
		// Only a party that resolves to a DTOCustomer can supply an address; any other kind adds
		// nothing.
		DTOCustomer customer = ActionContextUtils.getReferenceIfInstanceOf(context, customerRef, DTOCustomer.class);
		if (ObjectChecker.isNotEmptyOrNull(customer) && ObjectChecker.isNotEmptyOrNull(customer.getContactInfo())
				&& ObjectChecker.isNotEmptyOrNull(customer.getContactInfo().getAddress())) {

			// The field id selects the target, so changing consignee writes only consigneeAddress;
			// an unmatched id leaves the result empty.
			if (context.getFieldId().equals("shipper")) {
				values.addValue("shipperAddress", customer.getContactInfo().getAddress().getAddress1());
			} else if (context.getFieldId().equals("consignee")) {
				values.addValue("consigneeAddress", customer.getContactInfo().getAddress().getAddress1());
			} else if (context.getFieldId().equals("notify")) {
				values.addValue("notifyAddress", customer.getContactInfo().getAddress().getAddress1());
			} else if (context.getFieldId().equals("notify2")) {
				values.addValue("notify2Address", customer.getContactInfo().getAddress().getAddress1());
			}
		}
		return values;
	}
}
