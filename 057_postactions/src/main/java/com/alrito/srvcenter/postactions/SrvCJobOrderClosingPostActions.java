/*
 * Drives the job order closing form, where the customer and service request fields always come
 * from the chosen job order. Choosing a job order copies its product, customer, work center and
 * next-visit data, plus its source document when that is a service request. It then asks the
 * service center utility service for the operation lines, material lines and four money amounts.
 * Clearing the job order sets each of those header fields to null. The job order searcher hides
 * closed orders, and the contact searcher delegates to shared post actions.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCJOrderCloseMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCJOrderCloseOperationLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobOrder;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSrvcJobOrderCloseRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSrvcJobOrderCloseResponse;
import com.alrito.modules.srvcenter.enums.SrvCJobOrderStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "SrvCJobOrderClosing" })

public class SrvCJobOrderClosingPostActions {

	@PreValidators(value = { @PreValidator("customer"),
			@PreValidator("serviceRequest") })
	public WidgetState prevalidateServiceFields(ActionContext actionContext) {
		// Both fields are disabled in every case, so the user can only change them by choosing a
		// job order.
		return WidgetState.Disabled;
	}

	@PostActor("jobOrder")
	public ListOfGenericValues postJobOrder(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData jobOrderRef = (EntityReferenceData) actionContext.fieldValue();
		// The term configuration flag is read before the branch and passed unchanged to the close
		// request. Because it is cast to Boolean, it may be null.
		Boolean doNotConsiderLinesStatus = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"termConfig.doNotConsiderOperationsLinesStatus");
		// Both lists start empty, so operations and materials are still written as empty
		// collections when there is no job order or the service call does not succeed.
		List<DTOSrvCJOrderCloseMaterialLine> materials = new ArrayList<DTOSrvCJOrderCloseMaterialLine>();
		List<DTOSrvCJOrderCloseOperationLine> operations = new ArrayList<DTOSrvCJOrderCloseOperationLine>();
		if (ObjectChecker.isNotEmptyOrNull(jobOrderRef)) {
			DTOSrvCJobOrder jobOrder = (DTOSrvCJobOrder) ActionContextUtils.getReference(actionContext, jobOrderRef);
			listOfGenericValues.addValue("product", jobOrder.getProduct());
			EntityReferenceData entityRef = jobOrder.getFromDoc();
			// Only a source document of type SrvCServiceRequest is copied. Any other type, or no
			// source, sets serviceRequest to null. The copy keeps just the type, id, code and
			// value date.
			if (entityRef != null && ObjectChecker.areEqual(entityRef.getEntityType(), "SrvCServiceRequest")) {
				listOfGenericValues.addValue("serviceRequest",
						new EntityReferenceData(entityRef.getEntityType(), entityRef.getId(), entityRef.getCode(),
								entityRef.getValueDate()));
			} else {
				listOfGenericValues.addValue("serviceRequest", null);
			}
			listOfGenericValues.addValue("customer", jobOrder.getCustomer());
			listOfGenericValues.addValue("workCenter", jobOrder.getWorkCenter());
			listOfGenericValues.addValue("expectedNextVisitDate",
					jobOrder.getExpectedNextVisitDate());
			listOfGenericValues.addValue("expectedNextVisitType",
					jobOrder.getExpectedNextVisitType());
			// The client is obtained for the "srvcenter" service each time a job order is posted.
			ServiceCenterUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class,
					"srvcenter");
			DTOSrvcJobOrderCloseRequest request = new DTOSrvcJobOrderCloseRequest();
			request.setJobOrder(jobOrderRef);
			request.setDoNotConsiderLinesStatus(doNotConsiderLinesStatus);
			GetResult<DTOSrvcJobOrderCloseResponse> result = utilityWs
					.closeOrderOperationsAndMaterials(new SendRequest(request));
			// All three checks must pass before the data is used. Otherwise the lines stay empty
			// and no money amounts are added to the result.
			if (result != null && result.getData() != null && result.getResult().isSucceded()) {
				materials = result.getData().getMaterials();
				operations = result.getData().getOperations();
				listOfGenericValues.addValue("customerMoney.amount",
						result.getData().getCustomerMoney());
				listOfGenericValues.addValue("insuranceMoney.amount",
						result.getData().getInsuranceMoney());
				listOfGenericValues.addValue("internalMoney.amount",
						result.getData().getInternalMoney());
				listOfGenericValues.addValue("warrantyMoney.amount",
						result.getData().getWarrantyMoney());
			}
		} else {
			// This branch lists every header field the other branch can set, so clearing the job
			// order nulls each of them.
			listOfGenericValues.addValue("product", null);
			listOfGenericValues.addValue("serviceRequest", null);
			listOfGenericValues.addValue("customer", null);
			listOfGenericValues.addValue("workCenter", null);
			listOfGenericValues.addValue("expectedNextVisitDate", null);
			listOfGenericValues.addValue("expectedNextVisitType", null);
			listOfGenericValues.addValue("customerMoney.amount", null);
			listOfGenericValues.addValue("insuranceMoney.amount", null);
			listOfGenericValues.addValue("internalMoney.amount", null);
			listOfGenericValues.addValue("warrantyMoney.amount", null);
		}
		// The collections are flattened under their own field prefixes in both branches, whether
		// filled or empty.
		listOfGenericValues.addValue("operations",
				FlatObjectUtilies.processCollection(operations, "operations"));
		listOfGenericValues.addValue("materials",
				FlatObjectUtilies.processCollection(materials, "materials"));
		return listOfGenericValues;
	}

	@SearcherContext(fieldId = "jobOrder")
	public DTOCriteria filterJobOrder(ActionContext context) {
		// The comparison uses the enum name, so the status field is matched against the text of
		// Closed.
		return DTOCriteriaBuilder.create().field("status")
				.notEqual(SrvCJobOrderStatus.Closed.name()).build();
	}
	
	@SearcherContext(fieldId = "currentContact", contextFields = {
			"customer", "customer" })
	public static DTOCriteria filterContact(ActionContext actionContext, EntityReferenceData customerRef,
			EntityReferenceData currentOwnerRef) {
		// All filtering logic lives in the shared SrvcCommonPostActions, which receives both
		// context references as given.
		return SrvcCommonPostActions.filterContact(actionContext, customerRef, currentOwnerRef);
	}


}
