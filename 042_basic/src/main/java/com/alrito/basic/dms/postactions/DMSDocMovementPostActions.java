/*
 * GUI-side actions for the DMSDocMovement screen, called by the framework through annotations as
 * the user edits. A movement-type choice sets a default out-type, and two prevalidators enable or
 * disable the destination and out/return fields from that same type. getDocs fetches every
 * document in a chosen folder through the DMSDocument service and appends them as lines to the
 * details grid. filterDocuments narrows the document picker on those lines by owner and movement
 * type. No state is kept between calls; each method reads only what the context fields pass in.
 */
package com.alrito.basic.dms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.DMSDocumentWS;
import com.alrito.modules.basic.contracts.details.DTODocMovementLine;
import com.alrito.modules.basic.contracts.entities.DTODMSDocument;
import com.alrito.modules.basic.enums.DMSDocumentState;
import com.alrito.modules.basic.enums.DMSMovementType;
import com.alrito.modules.basic.enums.DMSOutMovementType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "DMSDocMovement")

public class DMSDocMovementPostActions {
	/**
	 * Fills the details grid from a folder picked in the action's question, taking the current
	 * lines from the details context field.
	 */
	@GUIAction(id = "getDocuments", questions = "Folder", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "Folder", type = FieldType.Reference, referenceEntityType = "DMSFolder") }), contextFields = {
					"details" })
	public GUIActionResult getDocs(ActionContext context, List<DTODocMovementLine> details, EntityReferenceData folder) {
		GUIActionResult result = new GUIActionResult();

		DMSDocumentWS dmsDocumentWS = (DMSDocumentWS) ServiceUtility.getServiceClient("DMSDocument");

		// Starts from the builder's dummy expression so each optional condition can be joined with
		// and().
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();

		// Matches documents whose parent or aclaseirFolder equals the folder id. With no folder,
		// only the dummy expression is sent to the service.
		if (ObjectChecker.isNotEmptyOrNull(folder)) {
			expression = expression.and().field("parent").equal(folder.getId()).or()
					.field("aclaseirFolder").equal(folder.getId());
		}
		ListResult<EntityReferenceData> documents = dmsDocumentWS
				.listPageMatchingRef(new ListPageMatchingRequest("DMSDocument", expression.build()));

		List<DTODocMovementLine> lines = new ArrayList<DTODocMovementLine>();
		// Existing lines keep their order and fetched documents are appended after them, without
		// checking for documents already listed.
		lines.addAll(details);
		for (EntityReferenceData document : documents.getList()) {
			// Each reference is resolved to the full document so its detailedLocation, location
			// and subLocation can be copied onto the new line.
			DTODMSDocument dtoDocument = ActionContextUtils.getReference(context, document);
			DTODocMovementLine movmentLine = new DTODocMovementLine();
			movmentLine.setTarget(document);
			movmentLine.setDetailedLocation(dtoDocument.getDetailedLocation());
			movmentLine.setLocation(dtoDocument.getLocation());
			movmentLine.setSubLocation(dtoDocument.getSubLocation());
			lines.add(movmentLine);

		}
		// The whole combined list is flattened and returned as the new value of details, replacing
		// what the grid shows.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines, "details"));

		return result;
	}

	/**
	 * Runs after movementType changes and asks the framework to re-run prevalidation for the four
	 * listed fields. Only DMSOut gives a value, defaulting outMovementType to Temporary; other
	 * types return an empty list and leave fields as they are.
	 */
	@PostActor(value = "movementType", fieldsToPrevalidate = { "outMovementType",
			"expectedReturnDate", "toSubLocation", "toLocation" })

	public ListOfGenericValues postMovementType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		String type = actionContext.fieldValue();
		if (ObjectChecker.areEqual(type, DMSMovementType.DMSOut)) {
			values.addValue("outMovementType", DMSOutMovementType.Temporary.toString());
		}
		return values;

	}

	/**
	 * toLocation and toSubLocation are editable only for DMSTransfer; any other or empty type
	 * disables them.
	 */
	@PreValidators({

			@PreValidator(value = "toSubLocation", contextFields = { "movementType" }),
			@PreValidator(value = "toLocation", contextFields = { "movementType" }), })

	public WidgetState prevalidateTransType(ActionContext context, String movementType) {
		if (ObjectChecker.areEqual(movementType, DMSMovementType.DMSTransfer))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	/**
	 * outMovementType and expectedReturnDate are editable only for DMSOut; every other type, empty
	 * included, disables them.
	 */
	@PreValidators({

			@PreValidator(value = "outMovementType", contextFields = { "movementType" }),
			@PreValidator(value = "expectedReturnDate", contextFields = { "movementType" }),

	})
	public WidgetState prevalidateEmployeeDepartment(ActionContext context, String movementType) {
		if (ObjectChecker.areEqual(movementType, DMSMovementType.DMSOut)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/**
	 * Builds the picker criteria for the target column of details. With an owner, documents of
	 * that owner or with no owner pass. For example, DMSIn with owner X gives dummy and (owner.id
	 * = X or owner.id null) and documentState not Inside.
	 */
	@SearcherContext(fieldId = "details.target", contextFields = { "movementType", "owner" })
	public DTOCriteria filterDocuments(ActionContext actionContext, String moveType, EntityReferenceData owner) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(owner)) {
			builder = builder.and().openBraket().field("owner.id").equal(owner.getId()).or()
					.field("owner.id").isNull().closeBraket();
		}
		// For DMSIn, documents already Inside are left out. DMSOut and other types get only the
		// owner filter.
		if (ObjectChecker.isNotEmptyOrNull(moveType) && ObjectChecker.areEqual(moveType, DMSMovementType.DMSIn))
			builder = builder.and().field("documentState").notEqual(DMSDocumentState.Inside.toString());

		// braces keep the owner filter applied to both states
		if (ObjectChecker.isNotEmptyOrNull(moveType) && ObjectChecker.areEqual(moveType, DMSMovementType.DMSTransfer))
			builder = builder.and().openBraket().field("documentState").equal(DMSDocumentState.Initial.toString()).or()
					.field("documentState").equal(DMSDocumentState.Inside.toString()).closeBraket();

		return builder.build();
	}
}
