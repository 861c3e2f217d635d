/*
 * GUI-side actions for the DMSDocument screen, called by the framework as fields change or pickers
 * and suggestion boxes open. A chosen parent folder limits the folder picker and, after selection,
 * copies its default topic and locations onto the document. The two location suggestion lists are
 * drawn from the detail lines of the chosen location. makeCopy duplicates the saved document
 * through the DMSDocument service and opens the copy in a popup, linked back through copyOf.
 * Nothing is shared between methods.
 */
package com.alrito.basic.dms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.DMSDocumentWS;
import com.alrito.modules.basic.contracts.details.GeneratedDTODMSLocationLine;
import com.alrito.modules.basic.contracts.entities.DTODMSDocument;
import com.alrito.modules.basic.contracts.entities.DTODMSFolder;
import com.alrito.modules.basic.contracts.entities.DTODMSLocation;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "DMSDocument")
public class DMSDocumentPostActions {

	/**
	 * The parent picker only offers leaf folders. When a location is set and the basic module
	 * config enables dmsDocFilterFoldersByLocation, it also requires the folder's defaultLocation
	 * to equal that location.
	 */
	@SearcherContext(fieldId = "parent", contextFields = { "location" })
	public DTOCriteria filterParent(ActionContext context, EntityReferenceData locationRef) {
		DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic",
				DTOGlobalConfig.class);
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().field("isLeaf").equal(true);
		if (ObjectChecker.isNotEmptyOrNull(locationRef)
				&& ObjectChecker.isTrue(globalConfig.getInfo().getDmsDocFilterFoldersByLocation())) {
			expression = expression.and().field("defaultLocation").equal(locationRef.getId());
		}
		return expression.build();
	}

	/**
	 * Copies the chosen folder's defaults onto topic, detailedLocation, location and subLocation.
	 */
	@PostActor(value = "parent")
	public ListOfGenericValues postParent(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTODMSFolder parent = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// All four values are copied only when the folder has a default topic. A folder with a
		// default location but no topic copies nothing.
		if (parent != null && parent.getDefaultTopic() != null) {
			values.addValue("topic", parent.getDefaultTopic());
			values.addValue("detailedLocation", parent.getDefaultDetailedLocation());
			values.addValue("location", parent.getDefaultLocation());
			values.addValue("subLocation", parent.getDefaultSubLocation());
		}
		return values;
	}
/**
 * Refuses to copy a document that is itself a copy, returning a bilingual failure message.
 */
@GUIAction(id = "copyTo", mustBeSaved = true, contextFields = { "copyOf", "id",
			"code", "name1",
			"name2", "group" })
	public GUIActionResult makeCopy(ActionContext actionContext, EntityReferenceData copy, String id, String code,
			String name1, String name2, EntityReferenceData group) {
		if (ObjectChecker.isNotEmptyOrNull(copy)) {

			return new GUIActionResult().failure(
					NaMaText.text("لا يمكن عمل صورة من هذا المستند لانه نسخه من مستند آخر ", "Can not make copy of this document"));

		}
		DMSDocumentWS webservice = (DMSDocumentWS) ServiceUtility.getServiceClient("DMSDocument");
		// The service builds the duplicate from the stored record with this id. The duplicate is
		// shown as a new record in a popup rather than saved here.
		DTODMSDocument document = (DTODMSDocument) webservice.duplicate(new ByIdRequest("DMSDocument", id))
				.getData();
		// The copy starts with no parent folder.
		document.setParent(null);
		// Linking copyOf back to the source makes the check above refuse any copy of this copy.
		document.setCopyOf(new EntityReferenceData("DMSDocument", id, code, "", "", name1, name2));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(document));

	}
	/**
	 * Suggests sub-locations from the chosen location's detail lines and returns an empty list
	 * when no location resolves. Values that are empty or null are skipped and duplicates are
	 * removed, so A, null, A, B gives A, B. These are then narrowed by the text typed in the
	 * field.
	 */
	@SuggestionProvider(fieldId = "subLocation", contextFields = "location")
	public SuggestionList suggestSubLocation(ActionContext context, EntityReferenceData location) {

		SuggestionList suggestionList = new SuggestionList();
		DTODMSLocation locationDTO = (DTODMSLocation) ActionContextUtils.getReference(context, location);

		if (ObjectChecker.isEmptyOrNull(locationDTO)) {
			return suggestionList;
		}

		List<SuggestionProvidedItem> subLocations = locationDTO.getDetails().stream()
				.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getSubLocation()))
				.map(GeneratedDTODMSLocationLine::getSubLocation).distinct().map(SuggestionProvidedItem::new)
				.collect(Collectors.toList());

		suggestionList.getSuggestions().addAll(subLocations);
		suggestionList.filter(context.fieldValueStr());
		return suggestionList;
	}

	/**
	 * Works like the sub-location suggestions but reads detailedLocation from each line of the
	 * chosen location.
	 */
	@SuggestionProvider(fieldId = "detailedLocation", contextFields = "location")
	public SuggestionList suggestDetailedLocation(ActionContext context, EntityReferenceData location) {

		SuggestionList suggestionList = new SuggestionList();
		DTODMSLocation locationDTO = (DTODMSLocation) ActionContextUtils.getReference(context, location);

		if (ObjectChecker.isEmptyOrNull(locationDTO)) {
			return suggestionList;
		}

		List<SuggestionProvidedItem> detailedLocations = locationDTO.getDetails().stream()
				.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getDetailedLocation()))
				.map(GeneratedDTODMSLocationLine::getDetailedLocation).distinct().map(SuggestionProvidedItem::new)
				.collect(Collectors.toList());

		suggestionList.getSuggestions().addAll(detailedLocations);
		suggestionList.filter(context.fieldValueStr());
		return suggestionList;
	}
	/**
	 * The topic picker is narrowed by location and by folder, using the parent value, when each is
	 * set. With neither set, only the dummy expression is returned.
	 */
	@SearcherContext(fieldId = "topic", contextFields = { "topic", "location", "parent" })
	public DTOCriteria filterTopicAndParent(ActionContext context, EntityReferenceData topic,
			EntityReferenceData location, EntityReferenceData parent) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();

		if (ObjectChecker.isNotEmptyOrNull(location)) {
			builder = builder.and().field("location").equal(location.getId());
		}
		if (ObjectChecker.isNotEmptyOrNull(parent)) {
			builder = builder.and().field("folder").equal(parent.getId());
		}
		return builder.build();
	}
}
