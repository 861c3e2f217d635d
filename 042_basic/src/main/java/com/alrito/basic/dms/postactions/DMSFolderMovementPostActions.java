/*
 * GUI-side actions for the DMSFolderMovement screen. They apply the same movement-type rules as
 * the document movement actions. A DMSOut choice defaults outMovementType to Temporary.
 * Destination fields are enabled only for DMSTransfer, and out/return fields only for DMSOut. The
 * generated-book picker is limited to matching system books.
 */
package com.alrito.basic.dms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.enums.DMSMovementType;
import com.alrito.modules.basic.enums.DMSOutMovementType;

@ActionsClass(entityTypes = "DMSFolderMovement")
public class DMSFolderMovementPostActions {
	/**
	 * Prevalidation of the four listed fields is re-run after each movementType change.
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

	@PreValidators({

			@PreValidator(value = "toSubLocation", contextFields = { "movementType" }),
			@PreValidator(value = "toLocation", contextFields = { "movementType" }), })

	public WidgetState prevalidateTransType(ActionContext context, String movementType) {
		if (ObjectChecker.areEqual(movementType, DMSMovementType.DMSTransfer))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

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
	 * Offers only system books for the DMSDocMovement document type that are active, meaning
	 * inActive is false or has no value.
	 */
	@SearcherContext(fieldId = "genDocMoveBook")
	public DTOCriteria filterGeneratedBook(ActionContext context) {
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("documentType").equal("DMSDocMovement")
				.and().field("systemBookOrTerm").equal(Boolean.toString(true)).and().openBraket()
				.field("inActive").equal("false").or().field("inActive").isNull()
				.closeBraket().build();

		return criteria;
	}

}
