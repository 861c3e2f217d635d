/*
 * Provides the server-side post actions and search filters for service-center documents such as
 * estimations, job orders, inspection docs and gate passes. Post-actor methods resolve the entity
 * a field refers to through ActionContextUtils.getReference and return a ListOfGenericValues of
 * field ids and values to fill in. Copying from a source job calls the srvcenter utility service
 * with that source and the current entity type, then merges its header values and, for most types,
 * its task, resource and material lists. Gate pass lines use keys prefixed with "multiGates.", and
 * the searcher-context methods build DTOCriteria for locators, line job orders and contacts.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.basic.dtos.DTODimension;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOCompositeDimensionLine;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.entities.DTOAbstractSrvCenterJob;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCInspectionDoc;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobEstimation;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobOrder;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCProduct;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSrvCJobDocumentCopierRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSrvCJobDocumentCopierResult;
import com.alrito.supplychain.inventory.postactions.LocatorsAndWareUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Registers the handlers below for these entity types; some methods name a single type in their
 * own annotation.
 */
@ActionsClass(entityTypes = { "SrvCJobEstimation", "SrvCJobEstimationUpdate", "SrvCJobOrder", "SrvCServiceRequest",
		"SrvcAddTaskToJobOrder", "SrvCInspectionDoc", "SrvCGatePass" })
public class SrvcCommonPostActions {

	// The context fields are passed to the parameters in the order listed, so wipWareHouse arrives
	// as the warehouse argument.
	@SearcherContext(fieldId = "wipLocator", contextFields = { "wipWareHouse", "subsidiary", "customer", "supplier" })
	public DTOCriteria filterHeaderLocator(ActionContext context, EntityReferenceData warehouse,
			EntityReferenceData subsidiary, EntityReferenceData customer, EntityReferenceData supplier) {
		// All locator filtering logic, including how subsidiary, customer and supplier are used,
		// lives in the shared inventory helper.
		return LocatorsAndWareUtils.filterLocatorByWarehouse(warehouse, subsidiary, customer, supplier, context);
	}

	// Builds a resolver from a dimension reference to the references of its sub-dimensions,
	// resolving through the given action context each time the function is applied.
	public static Function<EntityReferenceData, List<EntityReferenceData>> subDimensionsOfComposite(ActionContext actionContext) {
		return (dimensionRef) -> {
			DTODimension dimension = ActionContextUtils.getReference(actionContext, dimensionRef);
			// Only a dimension that resolves, has composite set to true and has a sub-dimension
			// list yields entries; an unresolved, non-composite or list-less dimension yields an
			// empty list.
			if (dimension != null && !ObjectChecker.isFalseOrNull(dimension.getComposite()) && dimension.readSubDimensions() != null) {
				// Lines whose fetched dimension is null are dropped, so a composite with three
				// lines where one has no dimension gives a list of two; Stream.toList returns an
				// unmodifiable list.
				return dimension
						.readSubDimensions()
						.stream()
						.map(DTOCompositeDimensionLine::fetchDimension)
						.filter(Objects::nonNull)
						.toList()
						;
			}
			return Collections.emptyList();
		};
	}

	// The product field's value is the product reference itself, so it is handed straight to
	// postProduct.
	@PostActors(@PostActor("product"))
	public ListOfGenericValues postCar(ActionContext actionContext) {
		return postProduct(actionContext, (EntityReferenceData) actionContext.fieldValue());
	}

	// Resolves the product reference and copies its descriptive fields into form values under the
	// same field ids the form uses.
	public ListOfGenericValues postProduct(ActionContext actionContext, EntityReferenceData productRef) {
		var values = new ListOfGenericValues();
		DTOSrvCProduct product = ActionContextUtils.getReference(actionContext, productRef);
		if (ObjectChecker.isNotEmptyOrNull(product)) {
			// When the product has no current owner, neither currentOwner nor customer is put in
			// the result at all.
			if (ObjectChecker.isNotEmptyOrNull(product.getCurrentOwner())) {
				values.addValue("currentOwner", product.getCurrentOwner());
				// The customer field mirrors the product's current owner.
				values.addValue("customer", product.getCurrentOwner());
			}
			if (ObjectChecker.isNotEmptyOrNull(product.getInitialOwner())) {
				values.addValue("initialOwner", product.getInitialOwner());
			}
			values.addValue("color", product.getColor());
			values.addValue("serialNumber", product.getSerialNumber());
			values.addValue("secondSerial", product.getSecondSerial());
			values.addValue("carPlateNum", product.getCarPlateNum());
			values.addValue("warrantyCompany", product.getWarrantyCompany());
			values.addValue("insuranceCompany", product.getInsuranceCompany());
			values.addValue("chassisNo", product.getChassisNo());
			values.addValue("engineNo", product.getEngineNo());
			values.addValue("gearBox", product.getGearBox());
			values.addValue("supplierCode", product.getSupplierCode());
			values.addValue("lastOdometer", product.getCurrentOdometer());
			values.addValue("lastOdometerDate", product.getCurrentOdometerDate());
			values.addValue("accessories", product.getAccessories());
			values.addValue("recallCampaign", product.getRecallCampaign());
			values.addValue("model", product.getModel());
			values.addValue("brand", product.getBrand());
			values.addValue("productionYear", product.getProductionYear());
			values.addValue("insuranceStartDate", product.getInsuranceStartDate());
			values.addValue("insuranceEndDate", product.getInsuranceEndDate());	
			values.addValue("insurancePeriod", product.getInsurancePeriod());	
			values.addValue("insuranceKM", product.getInsuranceKM());
			values.addValue("serviceContract", product.getServiceContract());
			values.addValue("contractStatus", product.getContractStatus());
		} else {
			// A missing or empty product clears only the three owner fields; the other product
			// fields are not in the result.
			values.addValue("currentOwner", null);
			values.addValue("customer", null);
			values.addValue("initialOwner", null);
		}
		return values;
	}

	// Fills a document from the job document referenced by fromDoc or jobOrder: product data and
	// delivery date/time first, then the values copied by the srvcenter service.
	@PostActors({ @PostActor("fromDoc"), @PostActor("jobOrder") })
	public ListOfGenericValues postFromDocAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BaseEntityDTO realFromDoc = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		// A null reference or any document that is not a service-center job gives an empty result,
		// since instanceof is false for null.
		if (!(realFromDoc instanceof DTOAbstractSrvCenterJob)) {
			return listOfGenericValues;
		}
		var product = getProductFromRealFromDoc(realFromDoc);
		// The list built so far is replaced by postProduct's list, so product fields come first
		// and the product, delivery and header values are added after them.
		listOfGenericValues = postProduct(actionContext, product);
		listOfGenericValues.addValue("product", product);
		listOfGenericValues.addValue("expectedDeliveryDate", getExpectedDeliveryDateFromRealFromDoc(realFromDoc));
		listOfGenericValues.addValue("expectedDeliveryTime", getExpectedDeliveryTimeFromRealFromDoc(realFromDoc));
		// The copy request reuses this same field value as the source document and the current
		// entity type as the target.
		var result = fetchSrvCJobOrderData(actionContext);
		// Only a non-null, successful result carrying data adds header and line values; otherwise
		// just the product and delivery values are returned.
		if (result != null && result.getData() != null && result.getResult().isSucceded()) {
			DTOSrvCJobDocumentCopierResult data = result.getData();
			loadHeaderValues(listOfGenericValues, data.getHeaderValuesMap());
			// For SrvcAddTaskToJobOrder only the header values are copied; the task, resource and
			// material lists are left out.
			if (ObjectChecker.areNotEqual(actionContext.getEntityType(), "SrvcAddTaskToJobOrder")) {
				listOfGenericValues.addValue("tasks", data.getOperationsList());
				listOfGenericValues.addValue("resources", data.getResourcesList());
				listOfGenericValues.addValue("materials", data.getMaterialsList());
			}
			return listOfGenericValues;
		}
		return listOfGenericValues;
	}

	// Reads the source reference from the context's current field value, so it must be called from
	// a post actor whose field holds a job document reference.
	private static GetResult<DTOSrvCJobDocumentCopierResult> fetchSrvCJobOrderData(ActionContext actionContext) {
		var utilityWs = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class, "srvcenter");
		var request = new DTOSrvCJobDocumentCopierRequest();
		request.setFromDoc((EntityReferenceData) actionContext.fieldValue());
		request.setToType(actionContext.getEntityType());
		return utilityWs.copyAbstractSrvCAbsJobDoc(new SendRequest<>(request));
	}

	// Fills a gate pass line from its job order: date, status and product, the product's details,
	// then the copier's header values, all under "multiGates." keys.
	@PostActor(entityTypes = { "SrvCGatePass" }, value = "multiGates.srvCJobOrder")
	public ListOfGenericValues postJobOrder(ActionContext context) {
		var values = new ListOfGenericValues();
		DTOSrvCJobOrder jobOrder = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (jobOrder == null) {
			return values;
		}
		values.addValue("multiGates.jobOrderDate", jobOrder.getValueDate());
		values.addValue("multiGates.status", jobOrder.getStatus());
		values.addValue("multiGates.product", jobOrder.getProduct());
		// The product details come from the job order's own product, not from any product already
		// on the line.
		values = fetchProductData(context, values, jobOrder.getProduct());
		var result = fetchSrvCJobOrderData(context);
		if (result != null && result.getData() != null && result.getResult().isSucceded()) {
			var headerValuesMap = result.getData().getHeaderValuesMap();
			String prefix = "multiGates.";
			// Each header key k is written as "multiGates." + k, for example a key "status"
			// becomes "multiGates.status" and is added after the status copied from the job order
			// above.
			for (var entry : headerValuesMap.entrySet()) {
				values.addValue(prefix + entry.getKey(), entry.getValue());
			}
			return values;
		}
		return values;
	}

	// Refreshes a gate pass line's product details when its product changes.
	@PostActor(entityTypes = { "SrvCGatePass" }, value = "multiGates.product")
	public ListOfGenericValues postLineProduct(ActionContext context) {
		var values = new ListOfGenericValues();
		return fetchProductData(context, values, (EntityReferenceData) context.fieldValue());
	}

	// Adds the product's fields to the given list and returns that same list; if the product does
	// not resolve the list is returned unchanged.
	private static ListOfGenericValues fetchProductData(ActionContext context, ListOfGenericValues values,
			EntityReferenceData productRef) {
		DTOSrvCProduct product = ActionContextUtils.getReference(context, productRef);
		if (product == null) {
			return values;
		}
		// Unlike postProduct, owner fields are written even when null, and serviceContract and
		// contractStatus are not copied.
		values.addValue("multiGates.currentOwner", product.getCurrentOwner());
		values.addValue("multiGates.customer", product.getCurrentOwner());
		values.addValue("multiGates.initialOwner", product.getInitialOwner());
		values.addValue("multiGates.serialNumber", product.getSerialNumber());
		values.addValue("multiGates.color", product.getColor());
		values.addValue("multiGates.secondSerial", product.getSecondSerial());
		values.addValue("multiGates.carPlateNum", product.getCarPlateNum());
		values.addValue("multiGates.warrantyCompany", product.getWarrantyCompany());
		values.addValue("multiGates.insuranceCompany", product.getInsuranceCompany());
		values.addValue("multiGates.chassisNo", product.getChassisNo());
		values.addValue("multiGates.engineNo", product.getEngineNo());
		values.addValue("multiGates.gearBox", product.getGearBox());
		values.addValue("multiGates.supplierCode", product.getSupplierCode());
		values.addValue("multiGates.lastOdometer", product.getCurrentOdometer());
		values.addValue("multiGates.lastOdometerDate", product.getCurrentOdometerDate());
		values.addValue("multiGates.accessories", product.getAccessories());
		values.addValue("multiGates.recallCampaign", product.getRecallCampaign());
		values.addValue("multiGates.model", product.getModel());
		values.addValue("multiGates.brand", product.getBrand());
		values.addValue("multiGates.productionYear", product.getProductionYear());
		values.addValue("multiGates.insuranceStartDate", product.getInsuranceStartDate());
		values.addValue("multiGates.insuranceEndDate", product.getInsuranceEndDate());
		values.addValue("multiGates.insurancePeriod", product.getInsurancePeriod());
		values.addValue("multiGates.insuranceKM", product.getInsuranceKM());
		return values;
	}

	// Any document that is not a service-center job is cast to DTOSrvCInspectionDoc, so other
	// types throw ClassCastException.
	private EntityReferenceData getProductFromRealFromDoc(BaseEntityDTO realFromDoc) {
		if (realFromDoc instanceof DTOAbstractSrvCenterJob) {
			return ((DTOAbstractSrvCenterJob) realFromDoc).getProduct();
		} else {
			return ((DTOSrvCInspectionDoc) realFromDoc).getProduct();
		}
	}

	// Same type dispatch as the product helper, returning the expected delivery time.
	private Date getExpectedDeliveryTimeFromRealFromDoc(BaseEntityDTO realFromDoc) {
		if (realFromDoc instanceof DTOAbstractSrvCenterJob) {
			return ((DTOAbstractSrvCenterJob) realFromDoc).getExpectedDeliveryTime();
		} else {
			return ((DTOSrvCInspectionDoc) realFromDoc).getExpectedDeliveryTime();
		}
	}

	// Same type dispatch, returning the expected delivery date.
	private Date getExpectedDeliveryDateFromRealFromDoc(BaseEntityDTO realFromDoc) {
		if (realFromDoc instanceof DTOAbstractSrvCenterJob) {
			return ((DTOAbstractSrvCenterJob) realFromDoc).getExpectedDeliveryDate();
		} else {
			return ((DTOSrvCInspectionDoc) realFromDoc).getExpectedDeliveryDate();
		}
	}

	// Copies every map entry unchanged as a form value; HashMap gives no fixed order for the
	// entries.
	private void loadHeaderValues(ListOfGenericValues listOfGenericValues, HashMap<String, Object> headerValuesMap) {
		for (Map.Entry<String, Object> mapEntry : headerValuesMap.entrySet()) {
			listOfGenericValues.addValue(mapEntry.getKey(), mapEntry.getValue());
		}
	}

	// Limits the line job order search to the header's product and customer, when each is set.
	@SearcherContext(fieldId = "multiGates.srvCJobOrder", contextFields = { "product", "customer" })
	public DTOCriteria filterLineJobOrder(ActionContext context, EntityReferenceData product,
			EntityReferenceData customer) {
		// Starting from dummy() lets each optional condition begin with and(); with product id 5
		// and customer id 9 the criteria read dummy AND product.id = 5 AND customer.id = 9.
		var builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(product)) {
			builder = builder.and().field("product.id").equal(product.getId());
		}
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			builder = builder.and().field("customer.id").equal(customer.getId());
		}
		return builder.build();
	}

	// The product context field arrives as productRef; the estimation's own product is used only
	// when that field is empty.
	@PostActor(entityTypes = { "SrvCJobEstimationUpdate" }, value = "jobEstimation", contextFields = "product")
	public ListOfGenericValues postJobEstimation(ActionContext actionContext, EntityReferenceData productRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOSrvCJobEstimation dtoJobEstimation = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (dtoJobEstimation == null) {
			return values;
		}
		// Product values are added first and the estimation's values after them, so keys such as
		// supplierCode, customer, serialNumber and color appear twice with the estimation's value
		// last.
		values = postProduct(actionContext, productRef == null ? dtoJobEstimation.getProduct() : productRef);
		values.addValue("supplierCode", dtoJobEstimation.getSupplierCode());
		values.addValue("currentOdoVSLastOdoMeter", dtoJobEstimation.getCurrentOdoVSLastOdoMeter());
		values.addValue("customer", dtoJobEstimation.getCustomer());
		values.addValue("serialNumber", dtoJobEstimation.getSerialNumber());
		values.addValue("secondSerial", dtoJobEstimation.getSecondSerial());
		values.addValue("color", dtoJobEstimation.getColor());
		values.addValue("workCenter", dtoJobEstimation.getWorkCenter());
		values.addValue("status", dtoJobEstimation.getStatus());
		values.addValue("visitType", dtoJobEstimation.getVisitType());
		values.addValue("insuranceCompany", dtoJobEstimation.getInsuranceCompany());
		values.addValue("warrantyCompany", dtoJobEstimation.getWarrantyCompany());
		values.addValue("workCenter", dtoJobEstimation.getWorkCenter());
		values.addValue("remarks", dtoJobEstimation.getRemarks());
		values.addValue("receptionEngineer", dtoJobEstimation.getReceptionEngineer());
		return values;
	}

	// Narrows the contact search by the customer, falling back to the current owner.
	@SearcherContext(fieldId = "currentContact", contextFields = { "customer", "currentOwner" })
	public static DTOCriteria filterContact(ActionContext actionContext, EntityReferenceData customerRef,
			EntityReferenceData currentOwnerRef) {
		// The customer reference wins when both are set; only the current owner is used when the
		// customer is null.
		EntityReferenceData customer = ObjectChecker.getFirstNotNullObj(customerRef , currentOwnerRef);
		// With neither reference set, null is returned instead of a criteria.
		if (customer == null) {
			return null;
		}
		// contacts related to this customer, or related to no one
		return DTOCriteriaBuilder.create().field("relatedTo.id").equal(customer.getId()).or().field("relatedTo.id").isNull().build();
	}
	
}
