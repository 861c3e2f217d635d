/*
 * Holds the GUI hooks for the Customer entity; each method is tied by its annotation to an action
 * id, a field to pre-validate, a field whose change it reacts to, or a field whose searcher it
 * filters. Actions build a GUIActionResult, pre-validators return a WidgetState, post-actors
 * return field values in a ListOfGenericValues, and searcher contexts return a DTOCriteria. The
 * credit fields work as a chain: changing allowCredit asks for the credit fields to be
 * pre-validated again, preAllowCredit enables most of them only while allowCredit is true, and
 * changing forbidBilling resets creditPeriod to 0 and re-checks it through preForbidding.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.KeywordTemplateUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOKeywordTemplate;
import com.alrito.modules.commonbasic.contracts.details.DTOCustomerKeywordLine;
import com.alrito.modules.commonbasic.contracts.details.IDTOHasKeyword;
import com.alrito.modules.realestate.contracts.REOwnerWS;
import com.alrito.modules.realestate.contracts.entities.DTOREOwner;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "Customer" })
public class CustomerPostActions {

	// Flips the delete mark on every keyword line in place, then sends the whole list back as the
	// new value of keywordLines.
	@GUIAction(id = "reverseDeleteCase", contextFields = "keywordLines")
	public GUIActionResult reverseDeleteCase(ActionContext actionContext, List<DTOCustomerKeywordLine> keywordLines) {
		GUIActionResult result = new GUIActionResult();
		for (int i = 0; i < keywordLines.size(); i++) {
			DTOCustomerKeywordLine keywordLine = keywordLines.get(i);
			// isTrue treats null like FALSE, so a line with no mark yet becomes TRUE, one marked
			// TRUE becomes FALSE, and one marked FALSE becomes TRUE.
			if (ObjectChecker.isTrue(keywordLine.getDeleteWithSave())) {
				keywordLine.setDeleteWithSave(Boolean.FALSE);
			} else {
				keywordLine.setDeleteWithSave(Boolean.TRUE);
			}
		}
		// The list is flattened under the same key it is returned under, so the grid gets back all
		// lines, not only the changed ones.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(keywordLines, "keywordLines");
		result.addUpdatedValues("keywordLines", flatObjectList);
		return result;
	}
	
	// Builds a new real estate owner from the current record and opens it in a popup, linking it
	// back to this record as its lead or potential.
	@GUIAction(id = "ConvertToREOwner", relatedToFeature = "REOwner", contextFields = {"info","name1","name2","salesMan","id","code"})
	public GUIActionResult convertToREOwner(ActionContext actionContext, FlatObject flatObjectInfo, String name1,
			String name2, EntityReferenceData salesMan, String id, String code) {
		REOwnerWS webservice = ServiceUtility.getServiceClient("REOwner");
		// The DTO comes from the service's createNew, so it keeps whatever that call fills in, and
		// the setters below overwrite only the fields they name.
		DTOREOwner dto = webservice.createNew(new CreateNewRequest("REOwner")).getData();
		dto.setLegalEntity(actionContext.getLegalEntity());
		dto.setBranch(actionContext.getBranch());
		dto.setSector(actionContext.getSector());
		dto.setAnalysisSet(actionContext.getAnalysisSet());
		dto.setDepartment(actionContext.getDepartment());
		dto.setName1(name1);
		dto.setName2(name2);
		dto.setSalesMan(salesMan);
		
		// Contact info is copied only when the info object is not empty; otherwise the DTO keeps
		// the contact info from createNew.
		if(ObjectChecker.isNotEmptyOrNull(flatObjectInfo)) {
			// The cast assumes the flat object converts to a DTOContactInfo; any other type throws
			// ClassCastException here.
			DTOContactInfo info = (DTOContactInfo) FlatObjectUtilies.toRealObject(flatObjectInfo);
			dto.setContactInfo(info);
		}
		
		// The back reference uses the current entity type with the given id and code, two empty
		// strings, and the same two names set on the owner.
		dto.setLeadOrPotential(new EntityReferenceData(actionContext.getEntityType(),id,code,"","",name1,name2));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(dto));
	}
	
	// Enables creditPeriod only when both flags are non-null, forbidBilling is false and
	// allowCredit is true; for example false/true gives Enabled, while true/true, false/false or a
	// null gives Disabled.
	@PreValidator(value = "creditLimits.creditPeriod", contextFields = { "creditLimits.forbidBilling", "allowCredit" })
	public WidgetState preForbidding(ActionContext actionContext, Boolean forbidBilling, Boolean allowCredit) {
		if(ObjectChecker.isNotEmptyOrNull(forbidBilling) && ObjectChecker.isNotEmptyOrNull(allowCredit)) {
			if(forbidBilling && allowCredit) {
				return WidgetState.Disabled;
			}else if(!forbidBilling && allowCredit) {
				return WidgetState.Enabled;
			}
		}
		return WidgetState.Disabled;
	}
	
	// Both contact group fields, on Customer and Supplier alike, list only groups whose forType is
	// "Contact".
	@SearcherContexts(value = {
			@SearcherContext(entityTypes = { "Customer", "Supplier" }, fieldId = "contactsGroup"),
			@SearcherContext(entityTypes = { "Customer", "Supplier" }, fieldId = "contacts.contactsGroup") })
	public DTOCriteria filterGeneratedContact(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType").equal("Contact").build();
	}
	
	@PreValidator("contacts.generatedContact")
	public WidgetState preGenerateContacts(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
	

	// Whatever the new forbidBilling value, creditPeriod is reset to 0 and then re-checked, so
	// preForbidding decides whether it stays editable.
	@PostActor(value = "creditLimits.forbidBilling", fieldsToPrevalidate = { "creditLimits.creditPeriod" })
	public ListOfGenericValues postForbidding(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("creditLimits.creditPeriod", 0);
		
		return values;
	}
	
	// Sets no values; it only makes the listed credit fields be pre-validated again after
	// allowCredit changes.
	@PostActor(value = "allowCredit", fieldsToPrevalidate = {"creditLimits.currentValue","creditLimits.limitValue","creditLimits.creditPeriod","creditLimits.paymentPeriod","creditLimits.legalEntity"})
	public ListOfGenericValues postAllowCredit(ActionContext context) {
		return new ListOfGenericValues();
	}
	
	@PreValidators(value = { @PreValidator(value = "creditLimits.limitValue", contextFields = "allowCredit"),
			@PreValidator(value = "creditLimits.paymentPeriod", contextFields = "allowCredit"),
			@PreValidator(value = "creditLimits.legalEntity", contextFields = "allowCredit"),
			@PreValidator(value = "creditLimits.forbidBilling", contextFields = "allowCredit") })
	public WidgetState preAllowCredit(ActionContext actionContext, Boolean allowCredit) {
		// A null allowCredit counts as not true, so the four credit fields stay disabled until it
		// is explicitly true.
		if(!ObjectChecker.isTrue(allowCredit))
			return WidgetState.Disabled;
		
		return WidgetState.Enabled;
	}
	
	@PreValidator("creditLimits.currentValue")
	public WidgetState prevalideCurrentValue(ActionContext context) {
		return WidgetState.Disabled;
	}
	
	// When the keyword template changes, rebuilds the keyword lines from that template's hierarchy
	// together with the lines already entered.
	@PostActor(value = "keywordTemplate", contextFields = "keywordLines")
	public ListOfGenericValues postKeywordTeplate(ActionContext actionContext,
			List<DTOCustomerKeywordLine> currentKeyWordLines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData ref = actionContext.fieldValue();
		// A cleared template gives an empty value list, so no keywordLines value is returned.
		if (ObjectChecker.isNotEmptyOrNull(ref)) {
			List<DTOKeywordTemplate> parentLines = KeywordTemplateUtils.getParentsAndChildrenOf(actionContext, ref);
			// The current lines and the template lines are combined by KeywordTemplateUtils, with
			// DTOCustomerKeywordLine passed as the line type.
			List<IDTOHasKeyword> keywordLines = KeywordTemplateUtils.fillKeywordsFromParents(currentKeyWordLines, parentLines,DTOCustomerKeywordLine.class);
			FlatObjectList solidList = FlatObjectUtilies.processCollection(keywordLines, "keywordLines");
			genericValues.addValue("keywordLines", solidList);
		}
		return genericValues;

	}

	// The salesman searcher offers only records whose salesMan flag is true.
	@SearcherContext(fieldId = "salesMan")
	public DTOCriteria filterSalesMan(ActionContext context) {
		return DTOCriteriaBuilder.create().field("salesMan").equal(true).build();
	}
	
}
