/*
 * Serves the CRMComplaint screen with GUI actions, field post-actors and lookup filters. The two
 * GUI actions with side effects escalate a saved complaint through the complaint service and
 * prepare an unsaved trouble ticket prefilled from the complaint. Post-actors react when product,
 * invoice or customer change by returning field-path/value pairs for the client to apply. The
 * search and select actions fill the sourcDetails grid from the customer's committed sales
 * invoices or service contracts, then copy a picked row back into invoice and product. The class
 * keeps no state: each call fetches what it needs from service clients, and selectLine reuses the
 * invoice and product helpers on its own update list.
 */
package com.alrito.crm.postactions;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.crm.contracts.CRMComplaintWS;
import com.alrito.modules.crm.contracts.CRMServiceContractWS;
import com.alrito.modules.crm.contracts.CRMTroubleTicketWS;
import com.alrito.modules.crm.contracts.common.DTOCRMConfiguration;
import com.alrito.modules.crm.contracts.details.DTOCRMComplianSourceLine;
import com.alrito.modules.crm.contracts.details.DTOServiceContractLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMComplaint;
import com.alrito.modules.crm.contracts.entities.DTOCRMServiceContract;
import com.alrito.modules.crm.contracts.entities.DTOCRMTroubleTicket;
import com.alrito.modules.crm.enums.CRMCompliantSource;
import com.alrito.modules.supplychain.contracts.SalesInvoiceWS;
import com.alrito.modules.supplychain.contracts.details.DTOSalesInvoiceLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesInvoice;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@ActionsClass(entityTypes = "CRMComplaint")
public class CRMComplaintPostActions {

	/**
	 * The action only runs on a saved record and first asks the user for an Employee reference,
	 * which arrives as escaletedTo alongside the record id.
	 */
	@GUIAction(mustBeSaved = true, id = "escaletedTo", contextFields = "id",
			questions = { "escaletedTo" }, questionsMetadata = {
					@GUIFields(fields = {
							@GuiField(id = "escaletedTo", type = FieldType.Reference, referenceEntityType = "Employee", enabled = true,
									calculated = false), }) })
	public GUIActionResult postToEscaletedPerson(ActionContext context, String id, EntityReferenceData escaletedTo) {
		GUIActionResult result = new GUIActionResult();

		CRMComplaintWS ws = (CRMComplaintWS) ServiceUtility.getServiceClient("CRMComplaint");

		// The complaint is reloaded from the service by id, so the stored record is the base for
		// the change.
		GetResult<DTOCRMComplaint> findByID = ws.findByID(new FindByIDRequest("CRMComplaint", id));

		findByID.getData().setEscalatedTo(escaletedTo);

		// saveAndCommit persists the new escalation in one call; refresh then asks the client to
		// reload the form so the change shows.
		ws.saveAndCommit(new SaveDraftRequest(findByID.getData()));
		result.refresh();
		return result;

	}

	/**
	 * The contextFields entries line up in order with the parameters after the context;
	 * serialNumber is received as serial.
	 */
	@GUIAction(id = "convertToTicket", mustBeSaved = true,
			contextFields = { "customer", "product", "serialNumber", "remarks", "id", "code", "valueDate",
					"relatedTo1", "relatedTo2", "externalResponsible" })
	public GUIActionResult convertToCustomer(ActionContext actionContext, EntityReferenceData customer,
			EntityReferenceData product, String serial, String remarks, String id, String code, Date valueDate,
			EntityReferenceData relatedTo1, EntityReferenceData relatedTo2, EntityReferenceData externalResponsible) {
		// Product is mandatory: the action fails with a translated message before any ticket is
		// requested.
		if (ObjectChecker.isEmptyOrNull(product)) {
			return new GUIActionResult().failure(TranslationUtil.translatedText("You must enter product"));
		}
		CRMTroubleTicketWS webservice = (CRMTroubleTicketWS) ServiceUtility.getServiceClient("CRMTroubleTicket");
		// createNew asks the ticket service for a fresh ticket so its defaults exist before fields
		// are overwritten; nothing is saved by this method.
		DTOCRMTroubleTicket createNew = webservice.createNew(new CreateNewRequest("CRMTroubleTicket"))
				.getData();
		// Organisational dimensions come from the current action context, not from the complaint.
		createNew.setLegalEntity(actionContext.getLegalEntity());
		createNew.setBranch(actionContext.getBranch());
		createNew.setSector(actionContext.getSector());
		createNew.setAnalysisSet(actionContext.getAnalysisSet());
		createNew.setDepartment(actionContext.getDepartment());
		createNew.setCustomer(customer);
		createNew.setProduct(product);
		createNew.setSerialNumber(serial);
		// One reference to this complaint, built from its id, code and valueDate, is set as both
		// complaint and userComplaint.
		EntityReferenceData complaint = new EntityReferenceData("CRMComplaint", id, code, valueDate);
		createNew.setComplaint(complaint);
		createNew.setUserComplaint(complaint);
		createNew.setRemarks(remarks);
		createNew.setRelatedTo1(relatedTo1);
		createNew.setRelatedTo2(relatedTo2);
		createNew.setExternalResponsible(externalResponsible);

		// The unsaved ticket is flattened and handed to the client as a new record to open.
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(createNew));

	}

	/**
	 * Runs when product changes; invoice is passed as context because the warranty end date and
	 * line details depend on it.
	 */
	@PostActor(value = "product", contextFields = "invoice")
	public ListOfGenericValues postActionProduct(ActionContext context, EntityReferenceData invoiceRef) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// fieldValue holds the product value that triggered the post-actor.
		EntityReferenceData productRef = (EntityReferenceData) context.fieldValue();
		setFieldsRelatedToProduct(context, invoiceRef, genericValues, productRef);
		return genericValues;
	}

	/**
	 * Fills genericValues with every field that depends on the product, and on the invoice when
	 * one is set; selectLine also calls it with a grid row's source as the invoice.
	 */
	private void setFieldsRelatedToProduct(ActionContext context, EntityReferenceData invoiceRef,
			ListOfGenericValues genericValues, EntityReferenceData productRef) {
		// Set default values
		genericValues.addValue("warrantyEndDate", null);
		// Null entries are queued first for each field this helper always sends, so the form is
		// blanked when the product is empty or lacks warranty data; later addValue calls for the
		// same key carry the real values.
		genericValues.addValue("warrantyPeriod.uom", null);
		genericValues.addValue("warrantyPeriod.value", null);
		genericValues.addValue("externalResponsible", null);

		if (ObjectChecker.isNotEmptyOrNull(productRef)) {
			// The full item is loaded because warranty period and default supplier are not on the
			// reference.
			DTOInvItem product = ActionContextUtils.getReference(context, productRef);
			if (ObjectChecker.isNotEmptyOrNull(product.getWarrantyPeriod())) {
				genericValues.addValue("warrantyPeriod.uom", product.getWarrantyPeriod().getUom());
				genericValues.addValue("warrantyPeriod.value", product.getWarrantyPeriod().getValue());
			}
			// The default supplier is sent even when it is null, replacing any earlier responsible
			// party.
			genericValues.addValue("externalResponsible", product.getDefaultSupplier());
			if (ObjectChecker.isNotEmptyOrNull(invoiceRef)) {
				// The end date stays null unless warranty uom, value and invoice date are all
				// present, and that null is still sent.
				Date warrantyEndDate = null;
				DTOSalesInvoice invoice = ActionContextUtils.getReference(context, invoiceRef);

				if (ObjectChecker.isNotEmptyOrNull(product.getWarrantyPeriod())
						&& ObjectChecker.areAllNotEmptyOrNull(product.getWarrantyPeriod().getUom(),
								product.getWarrantyPeriod().getValue(), invoice.getValueDate())) {
					// The uom string is turned into a TimePeriodType by name; a value of 12 adds
					// twelve of that unit to the invoice's valueDate.
					warrantyEndDate = TimePeriodUtils.addTimePeriodToDate(invoice.getValueDate(),
							TimePeriodType.valueOf(product.getWarrantyPeriod().getUom()),
							product.getWarrantyPeriod().getValue());
				}
				genericValues.addValue("warrantyEndDate", warrantyEndDate);

				// Driver, technician and delivery status come only from sales invoice lines, so
				// other entity types skip this block.
				if (ObjectChecker.areEqual(invoiceRef.getEntityType().toString(), "SalesInvoice")) {
					invoice = (DTOSalesInvoice) ActionContextUtils.getReference(context, invoiceRef);
					// The first line whose item id equals the product id wins and break stops the
					// scan; when no line matches, ref1, ref2 and deliveryStatus are not sent.
					for (DTOSalesInvoiceLine line : invoice.getDetails()) {

						if (ObjectChecker.areEqual(line.getItem().getItem().getId(), product.getId())) {
							genericValues.addValue("ref1", line.getDriver());
							genericValues.addValue("ref2", line.getTechnician());
							genericValues.addValue("deliveryStatus", line.getDelivStatus());
							break;
						}
					}

				}

			}

		}
	}

	/**
	 * Runs when invoice changes; fieldValue holds the new invoice reference.
	 */
	@PostActor(value = "invoice", contextFields = "product")
	public ListOfGenericValues postInvoice(ActionContext context, EntityReferenceData product) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData invoiceRef = (EntityReferenceData) context.fieldValue();
		setFieldsRelatedToInvoice(context, genericValues, invoiceRef);
		return genericValues;
	}

	/**
	 * Only SalesInvoice references are handled; for anything else, including an empty value,
	 * nothing is added and the form keeps its values.
	 */
	private void setFieldsRelatedToInvoice(ActionContext context, ListOfGenericValues genericValues,
			EntityReferenceData invoiceRef) {
		if (ObjectChecker.isNotEmptyOrNull(invoiceRef)
				&& ObjectChecker.areEqual(invoiceRef.getEntityType().toString(), "SalesInvoice")) {
			DTOSalesInvoice invoice = ActionContextUtils.getReference(context, invoiceRef);

			// Customer and delivery date are taken from the invoice and overwrite what the form
			// holds.
			genericValues.addValue("customer", invoice.getCustomer());
			genericValues.addValue("deliveryDate", invoice.getDeliveryDate());
			DTOAddress shippingAddress = invoice.getShippingAddress();
			// The shipping address is copied only when it has a region; otherwise
			// addressInformation is not sent.
			if (ObjectChecker.isNotEmptyOrNull(shippingAddress)
					&& ObjectChecker.isNotEmptyOrNull(shippingAddress.getRegion())) {
				genericValues.addValue("addressInformation", FlatObjectUtilies.createFlatObject(shippingAddress));
			}

		}
	}

	/**
	 * Runs when customer changes; source is read so the grid can be rebuilt for the chosen kind of
	 * document.
	 */
	@PostActor(value = "customer", contextFields = { "source" })
	public ListOfGenericValues postCustomer(ActionContext context, String source) {

		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData customer = (EntityReferenceData) context.fieldValue();
		// Everything chosen for the previous customer is reset to null: invoice, product, call
		// window, responsible party, warranty and delivery date.
		genericValues.addValue("invoice", null);
		genericValues.addValue("product", null);
		genericValues.addValue("endTimeToCall", null);
		genericValues.addValue("startTimeToCall", null);
		genericValues.addValue("externalResponsible", null);

		genericValues.addValue("warrantyEndDate", null);
		genericValues.addValue("warrantyPeriod.uom", null);
		genericValues.addValue("warrantyPeriod.value", null);
		genericValues.addValue("deliveryDate", null);

		List<DTOCRMComplianSourceLine> compLines = null;
		// sourcDetails is first queued from a null list so every source value yields a grid entry;
		// for the two known sources a second entry built from fetched lines follows.
		genericValues.addValue("sourcDetails", FlatObjectUtilies.processCollection(compLines, "sourcDetails"));

		// source is compared as a string with the enum constant's toString, so any other value
		// leaves only the first grid entry.
		if (ObjectChecker.areEqual(source, CRMCompliantSource.SalesInvoice.toString())) {
			compLines = generateComLinesFromInvoice(customer);
			FlatObjectList processCollection = FlatObjectUtilies.processCollection(compLines, "sourcDetails");
			genericValues.addValue("sourcDetails", processCollection);
		}

		else if (ObjectChecker.areEqual(source, CRMCompliantSource.ServiceContract.toString())) {
			compLines = generateComLinesFromContract(customer);
			FlatObjectList processCollection = FlatObjectUtilies.processCollection(compLines, "sourcDetails");
			genericValues.addValue("sourcDetails", processCollection);
		}
		// The customer's contact address fills addressInformation whenever the customer record is
		// found.
		DTOCustomer dtoCustomer = ActionContextUtils.getReference(context, customer);
		if (ObjectChecker.isNotEmptyOrNull(dtoCustomer)) {
			genericValues.addValue("addressInformation",
					FlatObjectUtilies.createFlatObject(dtoCustomer.getContactInfo().getAddress()));
		}
		return genericValues;
	}

	/**
	 * Rebuilds the sourcDetails grid on demand for the current customer and source; any other
	 * source value returns a result with no updates.
	 */
	@GUIAction(id = "search", contextFields = { "customer", "source" })
	public GUIActionResult search(ActionContext actionContext, EntityReferenceData customer, String source) {
		GUIActionResult result = new GUIActionResult();

		List<DTOCRMComplianSourceLine> compLines = null;

		if (ObjectChecker.areEqual(source, CRMCompliantSource.SalesInvoice.toString())) {
			compLines = generateComLinesFromInvoice(customer);
			FlatObjectList processCollection = FlatObjectUtilies.processCollection(compLines, "sourcDetails");
			result.addUpdatedValues("sourcDetails", processCollection);
		}

		else if (ObjectChecker.areEqual(source, CRMCompliantSource.ServiceContract.toString())) {
			compLines = generateComLinesFromContract(customer);
			FlatObjectList processCollection = FlatObjectUtilies.processCollection(compLines, "sourcDetails");
			result.addUpdatedValues("sourcDetails", processCollection);
		}
		return result;
	}

	/**
	 * Both parameters are read from the row currently selected in the sourcDetails grid: its
	 * source document and its product.
	 */
	@GUIAction(id = "select", contextFields = { "____SELECTED_LINE___sourcDetails.source",
			"____SELECTED_LINE___sourcDetails.product" })
	public GUIActionResult selectLine(ActionContext actionContext, EntityReferenceData source,
			EntityReferenceData item) {
		GUIActionResult result = new GUIActionResult();
		// Both values are needed; if either is empty the result carries no updates.
		if (ObjectChecker.areAllNotEmptyOrNull(source, item)) {
			result.addUpdatedValues("invoice", source);
			result.addUpdatedValues("product", item);
			// The helpers write straight into the result's update list, so picking a row sets the
			// same fields as choosing that invoice and then that product; their keys do not
			// overlap, so their order does not change the outcome.
			setFieldsRelatedToInvoice(actionContext, result.getUpdateList(), source);
			setFieldsRelatedToProduct(actionContext, source, result.getUpdateList(), item);

		}
		return result;
	}

	/**
	 * Turns the customer's committed sales invoices into grid rows, one per invoice line; an empty
	 * customer gives an empty list with no service call.
	 */
	private List<DTOCRMComplianSourceLine> generateComLinesFromInvoice(EntityReferenceData customer) {
		List<DTOCRMComplianSourceLine> compLines = new ArrayList<>();
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			DTOCRMConfiguration crmConfig = ActionContextUtils.fetchModuleConfig("crm",
					DTOCRMConfiguration.class);
			// The configured row count is the page size, so it caps invoices fetched, not rows; an
			// empty or zero setting falls back to 10.
			Integer numberOfRows = crmConfig.getNumberOfRows();
			if (ObjectChecker.isEmptyOrZero(numberOfRows))
				numberOfRows = 10;
			// Matches the customer's id and commitedBefore equal to the string "true".
			DTOCriteria criteria = DTOCriteriaBuilder.create().field("customer").equal(customer.getId()).and()
					.field("commitedBefore").equal(Boolean.TRUE.toString()).build();

			SalesInvoiceWS ws = (SalesInvoiceWS) ServiceUtility.getServiceClient("SalesInvoice");
			com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest request = new ListPageMatchingRequest(
					"SalesInvoice", criteria);
			request.setPageSize(numberOfRows);
			request.setOrderBy("valueDate");
			ListResult<DTOSalesInvoice> listPageMatching = ws.listPageMatching(request);
			List<DTOSalesInvoice> invoices = listPageMatching.getList();
			// The fetched page is reversed in memory, flipping the service's valueDate order
			// before rows are built.
			Collections.reverse(invoices);

			for (DTOSalesInvoice invoice : invoices) {
				// Rows repeat per line, e.g. three invoices with two lines each give six rows.
				for (DTOSalesInvoiceLine invoiceLine : invoice.getDetails()) {
					DTOCRMComplianSourceLine line = new DTOCRMComplianSourceLine();
					line.setProduct(invoiceLine.getItem().getItem());
					// Each row's source reference carries an empty fourth argument; the invoice
					// date goes on the row itself through setDate.
					line.setSource(new EntityReferenceData(invoice.getEntityType(), invoice.getId(), invoice.getCode(),
							""));
					line.setDate(invoice.getValueDate());
					compLines.add(line);
				}
			}
		}
		return compLines;
	}

	/**
	 * Counterpart for service contracts with the same criteria, page size and ordering, but the
	 * list is not reversed, so rows follow the service's order.
	 */
	private List<DTOCRMComplianSourceLine> generateComLinesFromContract(EntityReferenceData customer) {
		if (ObjectChecker.isEmptyOrNull(customer))
			return new ArrayList<>();
		DTOCRMConfiguration crmConfig = ActionContextUtils.fetchModuleConfig("crm",
				DTOCRMConfiguration.class);
		Integer numberOfRows = crmConfig.getNumberOfRows();
		if (ObjectChecker.isEmptyOrZero(numberOfRows))
			numberOfRows = 10;
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("customer").equal(customer.getId()).and()
				.field("commitedBefore").equal(Boolean.TRUE.toString()).build();

		CRMServiceContractWS ws = (CRMServiceContractWS) ServiceUtility.getServiceClient("CRMServiceContract");
		com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest request = new ListPageMatchingRequest(
				"CRMServiceContract", criteria);
		request.setPageSize(numberOfRows);
		request.setOrderBy("valueDate");
		ListResult<DTOCRMServiceContract> listPageMatching = ws.listPageMatching(request);
		List<DTOCRMServiceContract> contracts = listPageMatching.getList();

		List<DTOCRMComplianSourceLine> compLines = new ArrayList<>();
		for (DTOCRMServiceContract contract : contracts) {
			for (DTOServiceContractLine contractLine : contract.getDetails()) {
				DTOCRMComplianSourceLine line = new DTOCRMComplianSourceLine();
				// The contract line's product is used directly, whereas invoice lines reach it
				// through getItem().getItem().
				line.setProduct(contractLine.getProduct());
				line.setSource(new EntityReferenceData(contract.getEntityType(), contract.getId(), contract.getCode(),
						""));
				line.setDate(contract.getValueDate());
				compLines.add(line);
			}
		}
		return compLines;
	}

	/**
	 * Narrows the invoice lookup to the chosen customer; the dummy starting term lets and() be
	 * chained the same way whether or not a condition is added.
	 */
	@SearcherContext(fieldId = "invoice", contextFields = { "customer", "product" })
	public DTOCriteria filterInvoices(ActionContext actionContext, EntityReferenceData customer, EntityReferenceData product) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			criteria = criteria.and().field("customer").equal(customer.getId());
		}
		return criteria.build();

	}

	/**
	 * Narrows the problem lookup in a problemLines row to its chosen classification; with none
	 * chosen only the dummy term remains and no filter applies.
	 */
	@SearcherContext(fieldId = "problemLines.problem", contextFields = "problemLines.problemClassification")
	public DTOCriteria filterProblems(ActionContext actionContext, EntityReferenceData problemClassification) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		if (ObjectChecker.isNotEmptyOrNull(problemClassification)) {
			criteria = criteria.and().field("problemClassification").equal(problemClassification.getId());
		}
		return criteria.build();

	}

	/**
	 * Limits the product lookup to items on the chosen invoice; an invoice with lines for items A,
	 * A and B gives id in [A, A, B], duplicates kept.
	 */
	@SearcherContext(fieldId = "product", contextFields = { "invoice" })
	public DTOCriteria filterProduct(ActionContext actionContext, EntityReferenceData invoice) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(invoice)) {
			DTOSalesInvoice invoiceOb = ActionContextUtils.getReference(actionContext, invoice);
			List<String> itemIds = new ArrayList<>();
			String id = null;
			for (DTOSalesInvoiceLine line : invoiceOb.getDetails()) {
				id = line.getItem().getItem().getId();
				itemIds.add(id);
			}
			criteria = criteria.and().field("id").in(itemIds);
		}
		return criteria.build();

	}
}
