/*
 * Fills fields of an inspection document as the user picks values, and suggests text for findings.
 * Picking an inspection point copies its defaultFinding into that line's finding. Picking a
 * service request copies its customer, owner, product, serials, plate, color and work center into
 * the header. Picking a template builds new document lines from the template lines, each with the
 * point's default finding. Each post actor returns field ids paired with values, and returns an
 * empty list when the changed field is empty. The suggestion provider reads the current line's
 * inspection point and offers lines from its options text.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCInspectionDocLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCInspectionTemplateLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCInspectionTemplate;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCServiceRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;
import java.util.Scanner;

@ActionsClass(entityTypes = { "SrvCInspectionDoc" })
public class SrvCInspectionDocPostActions {

	@PostActor("details.inspectionPoint")
	public ListOfGenericValues postInspectionPoint(ActionContext actionContext) {
		ListOfGenericValues list = new ListOfGenericValues();
		// A cleared selection yields an empty result, which also keeps the cast below from running
		// on an empty value.
		if (ObjectChecker.isEmptyOrNull(actionContext.getFieldValue())) {
			return list;
		}
		// The selected value is expected to be an EntityReferenceData, and the finding is read
		// from its defaultFinding entry.
		list.addValue("details.finding",
				((EntityReferenceData) actionContext.fieldValue()).get("defaultFinding"));
		return list;
	}

	@PostActor("serviceRequest")
	public ListOfGenericValues postServiceRequest(ActionContext actionContext) {
		ListOfGenericValues list = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(actionContext.getFieldValue())) {
			return list;
		}
		// getReference loads the full service request DTO, because the fields copied below are not
		// all carried on the reference.
		DTOSrvCServiceRequest serviceRequest = (DTOSrvCServiceRequest) ActionContextUtils
				.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());

		list.addValue("customer", serviceRequest.getCustomer());
		list.addValue("currentOwner", serviceRequest.getCurrentOwner());
		list.addValue("product", serviceRequest.getProduct());
		list.addValue("serialNumber", serviceRequest.getSerialNumber());
		list.addValue("secondSerial", serviceRequest.getSecondSerial());
		list.addValue("carPlateNum", serviceRequest.getCarPlateNum());
		list.addValue("color", serviceRequest.getColor());
		list.addValue("workCenter", serviceRequest.getWorkCenter());

		return list;
	}

	@PostActor("template")
	public ListOfGenericValues postInspectionTemplate(ActionContext actionContext) {
		ListOfGenericValues list = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(actionContext.getFieldValue())) {
			return list;
		}
		DTOSrvCInspectionTemplate template = (DTOSrvCInspectionTemplate) ActionContextUtils
				.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());

		// When the template has no lines, no details value is added to the result.
		if (ObjectChecker.isNotEmptyOrNull(template.getLines())) {
			List<DTOSrvCInspectionDocLine> details = CollectionsUtility.convert(template.getLines(),
					new Converter<DTOSrvCInspectionTemplateLine, DTOSrvCInspectionDocLine>() {

						@Override
						public DTOSrvCInspectionDocLine convert(DTOSrvCInspectionTemplateLine object) {
							DTOSrvCInspectionDocLine line = new DTOSrvCInspectionDocLine();
							// Each line gets a freshly generated id, so two documents built from
							// the same template never share line ids.
							line.setId(SequentialUUID.guiUUID());
							line.setInspectionPoint(object.getInspectionPoint());
							// This uses the same defaultFinding key as postInspectionPoint, so
							// template-built lines start with the same finding as a point picked
							// by hand.
							line.setFinding((String) object.getInspectionPoint().get("defaultFinding"));
							return line;
						}

					});

			// The typed lines are flattened under the "details" prefix before being returned.
			list.addValue("details", FlatObjectUtilies.processCollection(details,"details"));
		}
		return list;
	}

	@SuggestionProvider(fieldId = "details.finding", contextFields = {
			"details.inspectionPoint" })
	public SuggestionList suggestTextAnswer(ActionContext actionContext, EntityReferenceData inspectionPoint) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(inspectionPoint)
				&& ObjectChecker.isNotEmptyOrNull(inspectionPoint.get("options"))) {
			String options = (String) inspectionPoint.get("options");
			// The options text is read one line per option. For example, with "Good", "Worn" and
			// "Broken" and typed text "WO", the match is case-insensitive and only "Worn" is
			// suggested. With no typed text, all three are suggested.
			Scanner scanner = new Scanner(options);
			while (scanner.hasNextLine()) {
				String nextLine = scanner.nextLine();
				// each option line matching the typed text is suggested
				if (actionContext.fieldValue() == null
						|| nextLine.toLowerCase().contains(actionContext.fieldValue().toString().toLowerCase())) {
					list.addItem(nextLine);
				}
			}
			scanner.close();
		}
		return list;
	}

}
