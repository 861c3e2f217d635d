/*
 * Turns a questionnaire filled in on the mobile app into a CRM questionnaire data object. copyTo
 * writes the base fields, then links the customer and template by id, stores the client and sales
 * signatures in two attachment slots, and rebuilds the response list from the app's answer lines
 * through each line's copyToDTOLine. copyFrom and the entity constructor only delegate to the base
 * class, so the ids, signatures and responses are filled from the mobile side through the setters.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.questionaire;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairResponse;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestionair;

import java.util.ArrayList;
import java.util.List;

public class MobileQuestionaire extends MobileDocumentFile<DTOCRMQuestionair> {
	private String customerId;
	private String questionaireTemplateId;
	private MobileAttachment clientSignature;
	private MobileAttachment salesSignature;

	/**
	 * Raw-typed list of answer lines; each one is copied into a new DTOCRMQuestionairResponse in
	 * copyTo.
	 */
	private List<MobileQuestionairResponse> responseList;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getQuestionaireTemplateId() {
		return questionaireTemplateId;
	}

	public void setQuestionaireTemplateId(String questionaireTemplateId) {
		this.questionaireTemplateId = questionaireTemplateId;
	}

	

	public MobileAttachment getClientSignature() {
		return clientSignature;
	}

	public void setClientSignature(MobileAttachment clientSignature) {
		this.clientSignature = clientSignature;
	}

	

	public MobileAttachment getSalesSignature() {
		return salesSignature;
	}

	public void setSalesSignature(MobileAttachment salesSignature) {
		this.salesSignature = salesSignature;
	}

	public List<MobileQuestionairResponse> getResponseList() {
		return responseList;
	}

	public void setResponseList(List<MobileQuestionairResponse> responseList) {
		this.responseList = responseList;
	}

	public MobileQuestionaire() {
		super("CRMQuestionair");
	}

	public MobileQuestionaire(DTOCRMQuestionair entity) {
		super(entity);
	}

	@Override
	public void copyTo(DTOCRMQuestionair entity) {
		super.copyTo(entity);
		// Customer and template are rebuilt as references from their bare ids under the entity
		// names "Customer" and "CRMQuestionairTemplate".
		entity.setRelatedEntity1(EntityReferenceData.id("Customer", customerId));
		entity.setTemplate(EntityReferenceData.id("CRMQuestionairTemplate", questionaireTemplateId));
		// Client signature goes to the main attachment slot, sales signature to attachment2, each
		// with its fixed file name and the slot's current value passed along.
		entity.setAttachment(MobileAttachment.toLargeData(getClientSignature(), entity.getAttachment(), "client-signature.png"));
		entity.setAttachment2(MobileAttachment.toLargeData(getSalesSignature(), entity.getAttachment2(), "sales-signature.png"));
		// Responses are always replaced, so a null or empty list leaves the questionnaire with no
		// responses.
		entity.setResponses(new ArrayList<>());
		if (responseList != null && !responseList.isEmpty()) {
			// Unlike the spare-part rows of a visit, no line is skipped here; three mobile answers
			// always give three response lines, in the same order.
			for (MobileQuestionairResponse line : responseList) {
				DTOCRMQuestionairResponse l = new DTOCRMQuestionairResponse();
				entity.getResponses().add(l);
				line.copyToDTOLine(l);
			}
		}
	}

	@Override
	public void copyFrom(DTOCRMQuestionair entity) {
		super.copyFrom(entity);
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileQuestionaire((DTOCRMQuestionair) dto);
	}
}
