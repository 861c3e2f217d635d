/*
 * Adds a "CreateQualityAssuranceDoc" action to a quality assurance request, which must be saved
 * before it runs. The action asks the QualityAssuranceDoc service for a new document and fills in
 * the quality engineer, a reference back to the request, lines converted from the request lines,
 * and the source document. It then returns the document in flat form, to be opened as a new record
 * in a popup.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.QualityAssuranceDocWS;
import com.alrito.modules.supplychain.contracts.details.DTOQualityAssuranceLine;
import com.alrito.modules.supplychain.contracts.details.DTOQualityAssuranceReqLine;
import com.alrito.modules.supplychain.contracts.entities.DTOQualityAssuranceDoc;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = {"QualityAssuranceReq"})
public class QADocReqPostActions {
	@GUIAction(id = "CreateQualityAssuranceDoc", mustBeSaved = true, contextFields = { "id", "code", "qualityEngineer",
			"operationSeq", "details", "valueDate",
			"fromDoc" })
	public GUIActionResult postQADoc(ActionContext context, String id, String code, EntityReferenceData qualityEngineer,
			Integer opSeq, List<DTOQualityAssuranceReqLine> lines, Date valueDate, EntityReferenceData fromDoc) {
		QualityAssuranceDocWS ws = (QualityAssuranceDocWS) ServiceUtility
				.getServiceClient("QualityAssuranceDoc");
		// Starts from the document the service's createNew returns; only the four fields set below
		// are overwritten.
		DTOQualityAssuranceDoc qaDoc = ws
				.createNew(new CreateNewRequest("QualityAssuranceDoc")).getData();
		qaDoc.setQualityEngineer(qualityEngineer);
		// The reference is built from the current entity type plus the request's own id, code and
		// value date.
		qaDoc.setRequest(new EntityReferenceData(context.getEntityType(), id, code, valueDate));
		qaDoc.setDetails(getDetails(lines));
		qaDoc.setFromDoc(fromDoc);
		// The DTO is flattened because the popup result takes a flat object.
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(qaDoc));
	}

	// Maps each request line to a new quality assurance line, one for one. Operation sequence,
	// item, dimensions, question, answers, quantities, result, remark, specifications, engineer
	// and choices are copied across.
	private List<DTOQualityAssuranceLine> getDetails(List<DTOQualityAssuranceReqLine> lines) {
		List<DTOQualityAssuranceLine> docDetails = CollectionsUtility.convert(lines,
				new Converter<DTOQualityAssuranceReqLine, DTOQualityAssuranceLine>() {

					@Override
					public DTOQualityAssuranceLine convert(DTOQualityAssuranceReqLine object) {
						DTOQualityAssuranceLine line = new DTOQualityAssuranceLine();
						line.setOperationSeq(object.getOperationSeq());
						line.setItem(object.getItem());
						line.getItem().setItemCode(object.getItem().getItemCode());
						line.getItem().setItemName1(object.getItem().getItemName1());
						line.getItem().setItemName2(object.getItem().getItemName2());
						line.setSpecificDimensions(object.getSpecificDimensions());
						line.setQuestion(object.getQuestion());
						line.setAnswerType(object.getAnswerType());
						line.setAnswer(object.getAnswer());
						line.setDateAnswer(object.getDateAnswer());
						line.setNumberAnswer(object.getNumberAnswer());
						line.setReference(object.getReference());
						line.setQuantity(object.getQuantity());
						line.setAcceptedQty(object.getAcceptedQty());
						line.setRejectedQty(object.getRejectedQty());
						line.setCheckResult(object.getCheckResult());
						line.setRemark(object.getRemark());
						line.setTechnicalSpecifications(object.getTechnicalSpecifications());
						line.setQualityEngineer(object.getQualityEngineer());
						line.setChoices(object.getChoices());
						return line;
					}

				});
		return docDetails;
	}

}
