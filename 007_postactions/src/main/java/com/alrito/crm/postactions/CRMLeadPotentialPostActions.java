/*
 * Server-side screen logic for lead, potential and call records, in three kinds: searcher filters
 * that narrow reference pickers, post actors that fill related fields after a value is picked, and
 * GUI actions that build or change records. Each create or convert action takes the same path:
 * look up a service client by entity name, call createNew for a fresh DTO, copy the current
 * record's context fields onto it, then flatten it and hand it back for the UI to open as a new
 * record or in a popup. The two bulk actions instead load each selected record by id, change it,
 * and save and commit it one at a time. The class holds no fields, so no state carries between
 * calls; fillBasicInfo is the one shared helper.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.ContactWS;
import com.alrito.modules.commonbasic.contracts.CustomerWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOContact;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.crm.contracts.CRMCallWS;
import com.alrito.modules.crm.contracts.CRMPotentialWS;
import com.alrito.modules.crm.contracts.CRMTaskWS;
import com.alrito.modules.crm.contracts.CRMVisitWS;
import com.alrito.modules.crm.contracts.details.DTOCRMLeadEmpLine;
import com.alrito.modules.crm.contracts.details.DTOCRMPotentialEmpLine;
import com.alrito.modules.crm.contracts.details.DTOCRMPotentialProducts;
import com.alrito.modules.crm.contracts.details.DTOCampaignEmployeeLine;
import com.alrito.modules.crm.contracts.entities.DTOAbsCRMLeadPotential;
import com.alrito.modules.crm.contracts.entities.DTOCRMCall;
import com.alrito.modules.crm.contracts.entities.DTOCRMCampaign;
import com.alrito.modules.crm.contracts.entities.DTOCRMCompetitorItem;
import com.alrito.modules.crm.contracts.entities.DTOCRMPotential;
import com.alrito.modules.crm.contracts.entities.DTOCRMTask;
import com.alrito.modules.crm.contracts.entities.DTOCRMVisit;
import com.alrito.modules.crm.enums.CampaignStatus;
import com.alrito.modules.realestate.contracts.REOwnerWS;
import com.alrito.modules.realestate.contracts.entities.DTOREOwner;
import com.alrito.modules.supplychain.contracts.SalesQuotationWS;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesQuotation;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;
import java.util.List;

/**
 * Entity types whose screens these methods serve; some methods narrow this by naming a single type
 * in their own annotation.
 */
@ActionsClass(entityTypes = { "CRMLead", "CRMPotential", "CRMCall" })
public class CRMLeadPotentialPostActions {

	// Limits the salesMan picker on leads to records whose salesMan field equals the string
	// "true".
	@SearcherContext(entityTypes = "CRMLead", fieldId = "salesMan")
	public DTOCriteria filterSalesMan(ActionContext actionContext) {

		return DTOCriteriaBuilder.create().field("salesMan").equal("true").build();
	}

	// One filter serves both the header contactsGroup field and the contactsGroup field inside
	// contacts lines, so both offer only groups whose forType is Contact.
	@SearcherContexts(value = { @SearcherContext(fieldId = "contactsGroup"),
			@SearcherContext(fieldId = "contacts.contactsGroup") })
	public DTOCriteria filterGeneratedContact(ActionContext actionContext) {

		return DTOCriteriaBuilder.create().field("forType").equal("Contact").build();
	}

	// The parameters after actionContext line up in order with contextFields, so valueDate
	// receives creationDate, faltObj receives info and campaignRef receives campaign. The customer
	// built here is not saved; the UI gets it as a new record to finish and save.
	@SuppressWarnings({ "unchecked" })
	@GUIAction(id = "convertToCustomer", mustBeSaved = true, contextFields = { "name1", "name2",
			"convertedToCustomer", "id", "code", "creationDate", "info", "campaign", "salesMan" })
	public GUIActionResult convertToCustomer(ActionContext actionContext, String name1, String name2,
			boolean convertedToCustomer, String id, String code, Date valueDate, FlatObject faltObj,
			EntityReferenceData campaignRef, EntityReferenceData salesMan) {

		// A record already flagged as converted fails at once with a two-language message, before
		// any service is called.
		if (convertedToCustomer)
			return new GUIActionResult().failure(NaMaText.text("لقد تم تحويلة مسبقا", "It has been converted before"));

		// The cast must match the client that ServiceUtility returns for the "Customer" entity
		// name.
		CustomerWS webservice = (CustomerWS) ServiceUtility.getServiceClient("Customer");
		DTOCustomer customer = webservice.createNew(new CreateNewRequest("Customer")).getData();
		fillBasicInfo(customer, actionContext, name1, name2);
		customer.setSalesMan(salesMan);
		// The back-reference takes its type from the context, so the same code links the customer
		// to whichever record the action ran on; the two middle slots are left as empty strings.
		EntityReferenceData ref = new EntityReferenceData(actionContext.getEntityType(), id, code, "", "", name1,
				name2);
		customer.setLeadOrPotential(ref);
		// Only the campaign id is copied, and only when a campaign is set on the source record.
		if (ObjectChecker.isNotEmptyOrNull(campaignRef))
			customer.setUserCampaignId(campaignRef.getId());

		// Unlike the other methods, this conversion names the target class explicitly when
		// rebuilding the flattened info field.
		DTOContactInfo contactInfo = (DTOContactInfo) FlatObjectUtilies.toRealObject(faltObj, DTOContactInfo.class.getName());
		customer.setContactInfo(contactInfo);

		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(customer));
	}

	// Gives a new master record the legal entity, branch, sector, analysis set and department of
	// the current screen plus both names, so the converted record starts in the same
	// organisational unit as its source.
	private void fillBasicInfo(MasterFileDTO dto, ActionContext actionContext, String name1, String name2) {
		dto.setLegalEntity(actionContext.getLegalEntity());
		dto.setBranch(actionContext.getBranch());
		dto.setSector(actionContext.getSector());
		dto.setAnalysisSet(actionContext.getAnalysisSet());
		dto.setDepartment(actionContext.getDepartment());
		dto.setName1(name1);
		dto.setName2(name2);
	}

	// Same path as convertToCustomer, but for an REOwner and tied to the REOwner feature; it has
	// no already-converted check and copies no campaign.
	@GUIAction(id = "ConvertToREOwner", relatedToFeature = "REOwner", contextFields = { "info", "name1", "name2",
			"salesMan", "id", "code" })
	public GUIActionResult convertToREOwner(ActionContext actionContext, FlatObject flatObjectInfo, String name1,
			String name2, EntityReferenceData salesMan, String id, String code) {

		REOwnerWS webservice = (REOwnerWS) ServiceUtility.getServiceClient("REOwner");
		DTOREOwner owner = webservice.createNew(new CreateNewRequest("REOwner")).getData();
		fillBasicInfo(owner, actionContext, name1, name2);
		// Contact info is copied only when the info field has content; otherwise the owner keeps
		// whatever createNew gave it.
		if (ObjectChecker.isNotEmptyOrNull(flatObjectInfo)) {
			DTOContactInfo info = (DTOContactInfo) FlatObjectUtilies.toRealObject(flatObjectInfo);
			owner.setContactInfo(info);
		}
		owner.setSalesMan(salesMan);
		EntityReferenceData ref = new EntityReferenceData(actionContext.getEntityType(), id, code, "", "", name1,
				name2);
		owner.setLeadOrPotential(ref);

		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(owner));
	}

	// Both conditions must hold, so a campaign is offered only when its status is neither
	// Cancelled nor InActive.
	@SearcherContext(fieldId = "campaign")
	public DTOCriteria filterCampaign(ActionContext actionContext) {

		return DTOCriteriaBuilder.create().openBracket()
				.field("campaignStatus").notEqual(CampaignStatus.Cancelled.toString())
				.and()
				.field("campaignStatus").notEqual(CampaignStatus.InActive.toString())
				.closeBraket()
				.build();
	}

	// Runs after the campaign field changes and rewrites the whole assignedTo list. Campaign
	// employees are appended to the lines already there, and there is no duplicate check. Example:
	// a lead with lines [A, blank] and a campaign assigning [A, B] ends up with [A, A, B].
	@PostActor(value = "campaign", contextFields = "assignedTo")
	public ListOfGenericValues postCampaign(ActionContext actionContext, List<DTOCRMLeadEmpLine> leadEmployees) {

		ListOfGenericValues values = new ListOfGenericValues();

		// The triggering field's value is read as the chosen campaign reference; when it is
		// cleared, the loop below only strips empty lines.
		EntityReferenceData campaign = (EntityReferenceData) actionContext.fieldValue();

		if (ObjectChecker.isNotEmptyOrNull(campaign)) {
			// The full campaign is loaded because only the reference was picked, and its
			// assignedTo lines live on the full DTO.
			DTOCRMCampaign dtocrmCampaign = (DTOCRMCampaign) ActionContextUtils.getReference(actionContext, campaign);

			List<DTOCampaignEmployeeLine> campaignEmployees = dtocrmCampaign.getAssignedTo();

			// Each new lead line takes only the employee and remarks from the campaign line.
			for (DTOCampaignEmployeeLine dtoCampaignEmployeeLine : campaignEmployees) {
				DTOCRMLeadEmpLine employeeLine = new DTOCRMLeadEmpLine();
				employeeLine.setEmployee(dtoCampaignEmployeeLine.getEmployee());
				employeeLine.setRemarks(dtoCampaignEmployeeLine.getRemarks());
				leadEmployees.add(employeeLine);
			}
		}
		
		// drop lines that have no employee
		for (int i = leadEmployees.size() - 1; i >= 0; i--) {
			// The loop walks backwards so that remove(i) shifts only indices already visited;
			// walking forwards would skip the element after each removal.
			if (ObjectChecker.isEmptyOrNull(leadEmployees.get(i).getEmployee())) {
				leadEmployees.remove(i);
			}
		}

		// The cleaned list is flattened under the "assignedTo" key and returned as one value, so
		// the screen's list is replaced rather than merged.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(leadEmployees, "assignedTo");
		values.addValue(new GenericValue("assignedTo", flatLines));

		return values;
	}

	// Lead-only action. Parameters map in order to contextFields: leadId is id, isConverted is
	// convertedToPotential, classification is customerClassification, empList is assignedTo and
	// prodList is products.
	@GUIAction(id = "convertToPotential", mustBeSaved = true, entityTypes = "CRMLead", contextFields = { "leadLegalEntity",
			"campaign", "id", "convertedToPotential", "code", "name1", "name2", "status", "customerClassification",
			"convertedToCustomer", "customer", "leadSource", "group", "info", "assignedTo", "products" })
	public GUIActionResult convertToPotential(ActionContext actionContext, String leadLegalEntity,
			EntityReferenceData campaign, String leadId, Boolean isConverted, String code, String name1, String name2,
			String status, String classification, Boolean convertedToCustomer, EntityReferenceData customer,
			String leadSource, EntityReferenceData group, FlatObject info, List<DTOCRMPotentialEmpLine> empList,
			List<DTOCRMPotentialProducts> prodList) {

		// isConverted is a Boolean that is unboxed here, and a true value stops the conversion
		// with the same message as convertToCustomer.
		if (isConverted)
			return new GUIActionResult().failure(NaMaText.text("لقد تم تحويلة مسبقا", "It has been converted before"));

		CRMPotentialWS webservice = (CRMPotentialWS) ServiceUtility.getServiceClient("CRMPotential");
		DTOCRMPotential potential = webservice.createNew(new CreateNewRequest("CRMPotential"))
				.getData();

		// The lead's info is rebuilt as a DTOContactInfo object before it is set on the potential.
		DTOContactInfo loc = (DTOContactInfo) FlatObjectUtilies.toRealObject(info);

		// This source reference puts the code in all three middle slots, where convertToCustomer
		// uses empty strings.
		potential.setSourceLead(
				new EntityReferenceData(actionContext.getEntityType(), leadId, code, code, code, name1, name2));
		potential.setLeadLegalEntity(leadLegalEntity);
		potential.setName1(name1);
		potential.setName2(name2);
		potential.setStatus(status);
		potential.setCustomerClassification(classification);
		potential.setConvertedToCustomer(convertedToCustomer);
		potential.setCustomer(customer);
		potential.setLeadSource(leadSource);
		potential.setInfo(loc);
		// The assignedTo and products lines arrive already typed as potential detail lines and are
		// set without per-line copying here.
		potential.setAssignedTo(empList);
		potential.setProducts(prodList);

		// Opened in a popup, so the user reviews and saves the potential without leaving the lead.
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(potential));

	}

	// Only the customer reference is carried into the new quotation.
	@GUIAction(id = "createSalesQuotation", mustBeSaved = true, contextFields = { "convertedToCustomer", "customer", })
	public GUIActionResult createSalesQuotation(ActionContext actionContext, boolean convertedToCustomer,
			EntityReferenceData customer) {

		// A quotation needs a customer, so the action fails until the record has been converted.
		if (convertedToCustomer == false)
			return new GUIActionResult()
					.failure(NaMaText.text("يجب عليك تحويلة لعميل أولا", "You must convert it to customer firstly"));

		SalesQuotationWS webservice = (SalesQuotationWS) ServiceUtility.getServiceClient("SalesQuotation");
		DTOSalesQuotation quotation = webservice
				.createNew(new CreateNewRequest("SalesQuotation")).getData();

		quotation.setCustomer(customer);

		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(quotation));
	}

	// createLeadContact and createPotentialContact share the action id "createContact"; the
	// entityTypes value picks which one runs, and they differ only in the type written into
	// relatedTo.
	@GUIAction(id = "createContact", mustBeSaved = true, contextFields = { "code", "id", "name1", "name2",
			"info" }, entityTypes = "CRMLead")
	public GUIActionResult createLeadContact(ActionContext actionContext, String code, String id, String name1,
			String name2, FlatObject contactInfo) {

		ContactWS webservice = (ContactWS) ServiceUtility.getServiceClient("Contact");
		DTOContact contact = webservice.createNew(new CreateNewRequest("Contact")).getData();
		// set leadOrPotential value
		contact.setRelatedTo(new EntityReferenceData("CRMLead", id, code, code));
		
		// The record's info is copied onto the contact's contact info.
		DTOContactInfo dtoContact = (DTOContactInfo) FlatObjectUtilies.toRealObject(contactInfo);
		contact.setContactInfo(dtoContact);

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(contact));
	}

	@GUIAction(id = "createContact", mustBeSaved = true, contextFields = { "code", "id", "name1", "name2",
			"info" }, entityTypes = "CRMPotential")
	public GUIActionResult createPotentialContact(ActionContext actionContext, String code, String id, String name1,
			String name2, FlatObject contactInfo) {

		ContactWS webservice = (ContactWS) ServiceUtility.getServiceClient("Contact");
		DTOContact contact = webservice.createNew(new CreateNewRequest("Contact")).getData();
		// set leadOrPotential value
		contact.setRelatedTo(new EntityReferenceData("CRMPotential", id, code, code));
		
		DTOContactInfo dtoContact = (DTOContactInfo) FlatObjectUtilies.toRealObject(contactInfo);
		contact.setContactInfo(dtoContact);

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(contact));
	}
	
	// Copies status, classification, activity type and rejection reason onto the call as its
	// current values, recording the state of the related record when the call is created.
	@GUIAction(id = "createCRMCall", mustBeSaved = true, contextFields = { "code", "id", "name1", "name2",
			"info" , "status", "leadClassification", "activityType", "leadRejectionReason"})
	public GUIActionResult createCRMCall(ActionContext actionContext, String code, String id, String name1,
			String name2, FlatObject info, String status, EntityReferenceData leadClassification,
			EntityReferenceData activityType, EntityReferenceData leadRejectionReason) {

		CRMCallWS webservice = (CRMCallWS) ServiceUtility.getServiceClient("CRMCall");
		DTOCRMCall call = webservice.createNew(new CreateNewRequest("CRMCall")).getData();

		// The related reference uses the context's entity type, so a call can link to a lead,
		// potential or call record.
		call.setRelatedTo(new EntityReferenceData(actionContext.getEntityType(), id, code, code, code, name1, name2));
		call.setRelatedRecordStatus(status);
		call.setCurrentLeadClassification(leadClassification);
		call.setCurrentActivityType(activityType);
		call.setCurrentRejectionReason(leadRejectionReason);

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(call));
	}

	// Builds a task linked to the current record, with the record's info as task info.
	@GUIAction(id = "createCRMTask", mustBeSaved = true, contextFields = { "code", "id", "name1", "name2", "info" })
	public GUIActionResult createCRMTask(ActionContext actionContext, String code, String id, String name1,
			String name2, FlatObject info) {

		// The context's field value is read as a reference and later set as the task's escalation
		// target.
		EntityReferenceData leadorPotential = (EntityReferenceData)actionContext.fieldValue();
		
		CRMTaskWS webservice = (CRMTaskWS) ServiceUtility.getServiceClient("CRMTask");
		DTOCRMTask task = webservice.createNew(new CreateNewRequest("CRMTask")).getData();

		DTOContactInfo contactInfo = (DTOContactInfo) FlatObjectUtilies.toRealObject(info);

		task.getRelatedTo().setEntityType(actionContext.getEntityType());
		task.getRelatedTo().setCode(code);
		// The full reference built here replaces the relatedTo object edited on the two lines
		// above.
		task.setRelatedTo(new EntityReferenceData(actionContext.getEntityType(), id, code, code, code, name1, name2));
		task.setEscaletedTo(leadorPotential);
		task.setTaskInfo(contactInfo);

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(task));
	}

	// Same linking as createCRMTask, with no info or escalation copied.
	@GUIAction(id = "createCRMVisit", mustBeSaved = true, contextFields = { "code", "id", "name1", "name2" })
	public GUIActionResult createCRMVisit(ActionContext actionContext, String code, String id, String name1,
			String name2) {

		CRMVisitWS webservice = (CRMVisitWS) ServiceUtility.getServiceClient("CRMVisit");
		DTOCRMVisit visit = webservice.createNew(new CreateNewRequest("CRMVisit")).getData();

		visit.getRelatedTo().setEntityType(actionContext.getEntityType());
		visit.getRelatedTo().setCode(code);
		visit.setRelatedTo(new EntityReferenceData(actionContext.getEntityType(), id, code, code, code, name1, name2));

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(visit));
	}

	// When a competitor item is picked on a product line, its competitor company is written into
	// the same line. If the reference resolves to nothing, no value is returned and the company
	// field keeps its value.
	@PostActor(value = "products.competitorItem")
	public ListOfGenericValues postCompetitorItem(ActionContext actionContext) {

		ListOfGenericValues values = new ListOfGenericValues();
		DTOCRMCompetitorItem competitorItem = (DTOCRMCompetitorItem) ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());

		if (ObjectChecker.isNotEmptyOrNull(competitorItem)) {
			values.addValue("products.competitorCompany", competitorItem.getCompetitorCompany());
		}
		return values;

	}

	// Narrows competitor items by the line's current company and product; each filter applies only
	// when its field is set.
	@SearcherContext(fieldId = "products.competitorItem", contextFields = { "products.product",
			"products.competitorCompany" })
	public DTOCriteria filterCompetitorItem(ActionContext actionContext, EntityReferenceData productItem,
			EntityReferenceData competitorCompany) {
		// dummy() starts the expression so that every optional condition can begin with and();
		// with neither field set, the criteria hold only this start.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(competitorCompany))
			builder = builder.and().field("competitorCompany").equal(competitorCompany.getId());
		if (ObjectChecker.isNotEmptyOrNull(productItem))
			builder = builder.and().field("invIds").contains(productItem.getId().replace("-", ""));
		return builder.build();

	}
	
	// Bulk action on list-view rows that asks the user for an employee and reassigns each selected
	// record. Each record is committed on its own, so if a later save fails, the records before it
	// stay changed.
	@SuppressWarnings("unchecked")
	@GUIAction(mustBeSaved = true, id = "assignRecordsTo", contextFields = { "listViewSelectedIds" }, questions = {
			"employee" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "employee", type = FieldType.Reference, referenceEntityType = "Employee") }))
	public GUIActionResult assignRecordsTo(ActionContext context, List<String> selectedIds,
			EntityReferenceData employee) {
		// With no rows selected, the action returns the select-rows prompt and loads nothing.
		if (ObjectChecker.isEmptyOrNull(selectedIds))
			return GUIActionResult.pleaseSelectRows();
		// The service is chosen by the current entity type; the unchecked cast expects that
		// service to handle DTOAbsCRMLeadPotential records.
		EntityService<DTOAbsCRMLeadPotential, EntityReferenceData> ws = (EntityService<DTOAbsCRMLeadPotential, EntityReferenceData>) ServiceUtility
				.getServiceClient(context.getEntityType());
		for (String id : selectedIds) {
			DTOAbsCRMLeadPotential dto = ws.findByID(new FindByIDRequest(context.getEntityType(), id)).getData();
			dto.changeAssignedTo(employee);
			ws.saveAndCommit(new SaveDraftRequest(dto));
		}
		return GUIActionResult.success().refresh();
	}
	
	// Same per-record load, change and commit loop as assignRecordsTo, but it sets a status taken
	// from the lead-status enum, limited to the listed values, with Initial as the default answer.
	@SuppressWarnings("unchecked")
	@GUIAction(mustBeSaved = true, id = "changeRecordsStatus", contextFields = { "listViewSelectedIds" }, questions = {
			"status" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "status", type = FieldType.Enum, 
							enumTypeName = "CRMLeadStatus",
							allowedValues = { "AttemptedToContact", "Cold", "ContactInFuture", "Contacted", "Hot",
									"JunkLead", "LostLead", "NotContacted", "PreQualified", "Qualified", "Warm",
									"Initial" }, 
							defaultValue = "Initial") }))
	public GUIActionResult changeRecordsStatus(ActionContext context, List<String> selectedIds,
			String status) {
		if (ObjectChecker.isEmptyOrNull(selectedIds))
			return GUIActionResult.pleaseSelectRows();
		EntityService<DTOAbsCRMLeadPotential, EntityReferenceData> ws = (EntityService<DTOAbsCRMLeadPotential, EntityReferenceData>) ServiceUtility
				.getServiceClient(context.getEntityType());
		for (String id : selectedIds) {
			DTOAbsCRMLeadPotential dto = ws.findByID(new FindByIDRequest(context.getEntityType(), id)).getData();
			// The status is applied as the chosen text with no transition check, then the record
			// is committed.
			dto.setStatus(status);;
			ws.saveAndCommit(new SaveDraftRequest(dto));
		}
		return GUIActionResult.success().refresh();
	}

}
