/*
 * Prepares a custody transfer document from the chosen custody. When a custody is picked, its
 * custodian lines are copied into the document's fromLines table, one row per line carrying
 * employee, custodyPer and remark. The custody picker only offers custodies in Delivered status,
 * matching the custodies whose lines are copied here.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.fixedassets.contracts.details.DTOCustodyCustodianLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFACustodyTransferFromLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFACustody;
import com.alrito.modules.fixedassets.enums.CustodyStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = "FACustodyTransferDocument")
public class FACustodyTransferPostActions {

	@PostActor(value = "custody")
	public ListOfGenericValues postCustody(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData custodyRef = (EntityReferenceData) actionContext.fieldValue();
		// With no custody chosen, an empty list comes back and fromLines is left as it is.
		if (ObjectChecker.isNotEmptyOrNull(custodyRef)) {
			DTOFACustody dtoCustody = ActionContextUtils.getReference(actionContext, custodyRef);
			List<DTOCustodyCustodianLine> lines = dtoCustody.getLines();
			// Each custodian line maps to exactly one new transfer-from line; fields other than
			// employee, custodyPer and remark are left unset on it.
			List<DTOFACustodyTransferFromLine> custodyLines = CollectionsUtility.convert(lines,
					new Converter<DTOCustodyCustodianLine, DTOFACustodyTransferFromLine>() {
						@Override
						public DTOFACustodyTransferFromLine convert(DTOCustodyCustodianLine sourceLine) {
							DTOFACustodyTransferFromLine transferFromLine = new DTOFACustodyTransferFromLine();
							transferFromLine.setEmployee(sourceLine.getEmployee());
							transferFromLine.setCustodyPer(sourceLine.getCustodyPer());
							transferFromLine.setRemark(sourceLine.getRemark());
							return transferFromLine;
						}
					});
			// The converted rows are flattened under the "fromLines" name so they can be returned
			// as a single value for that table field.
			FlatObjectList flatLines = FlatObjectUtilies.processCollection(custodyLines, "fromLines");
			values.addValue(new GenericValue("fromLines", flatLines));
		}
		return values;
	}

	@SearcherContext(fieldId = "custody")
	public DTOCriteria filterCustody(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("custodyStatus").equal(CustodyStatus.Delivered.toString()).build();
	}
}
