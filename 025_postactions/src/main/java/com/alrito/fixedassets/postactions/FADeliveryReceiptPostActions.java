/*
 * Builds the details of a delivery receipt from everything the chosen employee currently holds.
 * When fromEmployee changes, one criteria is run against both the fixed-asset and the custody
 * services. Each record found becomes one detail line pointing at that record, fixed assets first
 * and custodies after. createLine fills the line's custodyPer from the employee's own open
 * custodian line on that record.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.fixedassets.contracts.FACustodyWS;
import com.alrito.modules.fixedassets.contracts.FixedAssetWS;
import com.alrito.modules.fixedassets.contracts.details.DTOFADeliveryReceiptLine;
import com.alrito.modules.fixedassets.contracts.details.IDTOCustodianLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFACustody;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@ActionsClass(entityTypes = "FADeliveryReceiptDoc")
public class FADeliveryReceiptPostActions {

	@PostActor("fromEmployee")
	public ListOfGenericValues postFromEmpployee(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData employee = (EntityReferenceData) actionContext.fieldValue();
		// Clearing the employee returns nothing, so existing details are not replaced.
		if (ObjectChecker.isEmptyOrNull(employee)) {
			return values;
		}
		
		// A record matches if the employee is its custodian, or if one of its lines names the
		// employee with no end date; the same criteria object is sent to both services.
		DTOCriteria criteria = DTOCriteriaBuilder.create()
				.field("custodian").equal(employee.getId())
				.or()
				.openBraket()
					.field("lines.employee").equal(employee.getId())
					.and()
					.field("lines.toDate").isNull()
				.closeBraket()
				.build();
		
		// Each service is looked up and queried separately, each with its own entity name in the
		// request.
		FixedAssetWS ws = ServiceUtility.getServiceClient("FixedAsset");
		ListResult<DTOFixedAsset> fixedAssetsList = ws.listPageMatching(new ListPageMatchingRequest("FixedAsset", criteria));
		FACustodyWS ws2 = ServiceUtility.getServiceClient("FACustody");
		ListResult<DTOFACustody> custodiesList = ws2.listPageMatching(new ListPageMatchingRequest("FACustody", criteria));

		List<DTOFADeliveryReceiptLine> details = new ArrayList<>();
		for (DTOFixedAsset e : fixedAssetsList.getList()) {
			DTOFADeliveryReceiptLine line = createLine(e, e.getLines(), employee);
			details.add(line);
		}
		for (DTOFACustody e : custodiesList.getList()) {
			DTOFADeliveryReceiptLine line = createLine(e, e.getLines(), employee);
			details.add(line);
		}
		
		// The whole details table is replaced by the flattened list, which is empty when nothing
		// matched.
		values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		
		return values;
	}

	/**
	 * Takes any master file plus its lines as IDTOCustodianLine, so fixed assets and custodies
	 * share one way of building a receipt line.
	 */
	private DTOFADeliveryReceiptLine createLine(MasterFileDTO fileDTO, List<? extends IDTOCustodianLine> lines, EntityReferenceData employee) {
		DTOFADeliveryReceiptLine line = new DTOFADeliveryReceiptLine();
		line.setCustody(fileDTO.toRef());
		// Latest still-open custodian line of this employee
		IDTOCustodianLine empLine = lines.stream().filter(l -> ObjectChecker.areEqual(l.getEmployee(), employee) && ObjectChecker.isEmptyOrNull(l.getToDate()))
				.max(Comparator.comparing(IDTOCustodianLine::getFromDate)).orElse(null);
		// A record matched only through its custodian field may have no open line for the
		// employee; custodyPer then stays unset.
		if (empLine != null) {
			line.setCustodyPer(empLine.getCustodyPer());
		}
		return line;
	}

}
