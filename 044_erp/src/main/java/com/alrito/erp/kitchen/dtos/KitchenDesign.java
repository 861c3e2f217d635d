/*
 * Converts between a CRM questionnaire entity and an editable kitchen design, in both directions.
 * Building from an entity runs copyFrom, which fills the customer and template references, a
 * download URL and title for each of five attachment slots, and the question responses. copyTo
 * writes these back to an entity and also copies branch, legal entity, sector, analysis set and
 * department from the customer reference. Attachment content goes out through attachmentN and its
 * title, while coming in only the URL and title are filled.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.kitchen.utils.KitchenUrlBuilder;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairResponse;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestionair;

import java.util.ArrayList;
import java.util.List;

public class KitchenDesign extends KitchenDocumentFile<DTOCRMQuestionair> {

	private KitchenFileOrDocReference customer;

	private KitchenFileOrDocReference kitchenDesignTemplate;

	/**
	 * Starts as an empty list, so a new design passed to copyTo yields an empty response list
	 * instead of failing in the loop.
	 */
	List<KitchenQuestionResponse> responses = new ArrayList<>();
	/**
	 * Content for each slot, written out by copyAttachmentsTo; copyFrom never fills these, so they
	 * keep whatever the caller set.
	 */
	private String attachment1;
	private String attachment2;
	private String attachment3;
	private String attachment4;
	private String attachment5;

	private String attachment1Title;
	private String attachment2Title;
	private String attachment3Title;
	private String attachment4Title;
	private String attachment5Title;

	/**
	 * Filled only by copyAttachmentsFrom from the entity's stored attachment, and never read by
	 * copyTo.
	 */
	private String attachment1Url;
	private String attachment2Url;
	private String attachment3Url;
	private String attachment4Url;
	private String attachment5Url;


	/**
	 * A new design with no backing entity passes only a type name to the parent.
	 */
	public KitchenDesign() {
		super("CRMQuestionair");
	}

	public KitchenDesign(DTOCRMQuestionair entity) {
		super(entity);
		// Fills the kitchen-specific fields once the parent constructor has run with the same
		// entity.
		copyFrom(entity);
	}

	@Override
	public void copyFrom(DTOCRMQuestionair entity) {
		// The parent copies its own fields first, then this override adds the
		// questionnaire-specific ones.
		super.copyFrom(entity);
		// The customer is stored in the entity's relatedEntity2, and copyTo writes it back to that
		// same field.
		setCustomer(new KitchenFileOrDocReference(entity.getRelatedEntity2()));
		copyAttachmentsFrom(entity);
		setKitchenDesignTemplate(new KitchenFileOrDocReference(entity.getTemplate()));
		setResponses(copyFromResponse(entity));
	}


	/**
	 * The entity's first slot uses the unnumbered getAttachment, which maps to slot 1 here. Each
	 * slot's URL and title are built from the same stored value, so slot 3 gets both from
	 * getAttachment3.
	 */
	private void copyAttachmentsFrom(DTOCRMQuestionair entity) {
		setAttachment1Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment()));
		setAttachment2Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment2()));
		setAttachment3Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment3()));
		setAttachment4Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment4()));
		setAttachment5Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment5()));

		setAttachment1Title(KitchenUrlBuilder.extractFileName(entity.getAttachment()));
		setAttachment2Title(KitchenUrlBuilder.extractFileName(entity.getAttachment2()));
		setAttachment3Title(KitchenUrlBuilder.extractFileName(entity.getAttachment3()));
		setAttachment4Title(KitchenUrlBuilder.extractFileName(entity.getAttachment4()));
		setAttachment5Title(KitchenUrlBuilder.extractFileName(entity.getAttachment5()));

	}


	@Override
	public void copyTo(DTOCRMQuestionair entity) {
		super.copyTo(entity);
		// The customer goes back into relatedEntity2, matching the field copyFrom read it from.
		entity.setRelatedEntity2(toEntityRef(getCustomer()));
		copyAttachmentsTo(entity);
		entity.setResponses(copyToResponse());
		entity.setTemplate(toEntityRef(getKitchenDesignTemplate()));
		// These lines dereference customer, so a customer must be set through copyFrom or
		// setCustomer before copyTo is called.
		entity.setBranch(toEntityRef(customer.getBranch()));
		entity.setLegalEntity(toEntityRef(customer.getLegalEntity()));
		entity.setSector(toEntityRef(customer.getSector()));
		entity.setAnalysisSet(toEntityRef(customer.getAnalysisSet()));
		entity.setDepartment(toEntityRef(customer.getDepartment()));


	}

	/**
	 * Each slot's content is sent together with its title, so slot 2 becomes setAttachment2 built
	 * from attachment2 and attachment2Title.
	 */
	private void copyAttachmentsTo(DTOCRMQuestionair entity) {
		entity.setAttachment(createDTOLargeData(getAttachment1(), getAttachment1Title()));
		entity.setAttachment2(createDTOLargeData(getAttachment2(), getAttachment2Title()));
		entity.setAttachment3(createDTOLargeData(getAttachment3(), getAttachment3Title()));
		entity.setAttachment4(createDTOLargeData(getAttachment4(), getAttachment4Title()));
		entity.setAttachment5(createDTOLargeData(getAttachment5(), getAttachment5Title()));
	}

	/**
	 * Each response keeps only its question reference and text answer, and the output keeps the
	 * input order, so three kitchen responses give three DTOs.
	 */
	private List<DTOCRMQuestionairResponse> copyToResponse() {
		List<DTOCRMQuestionairResponse> responseList = new ArrayList<>();
		for (KitchenQuestionResponse response : getResponses()) {
			DTOCRMQuestionairResponse dto = new DTOCRMQuestionairResponse();
			dto.setQuestion(toEntityRef(response.getQuestion()));
			dto.setTextResponse(response.getTextResponse());
			responseList.add(dto);
		}
		return responseList;
	}

	/**
	 * Mirrors copyToResponse: it builds one kitchen response per entity response, in the same
	 * order, carrying the question as a reference and the text answer.
	 */
	private List<KitchenQuestionResponse> copyFromResponse(DTOCRMQuestionair entity) {
		List<KitchenQuestionResponse> kitchenResponses = new ArrayList<>();
		for (DTOCRMQuestionairResponse response : entity.getResponses()) {
			KitchenQuestionResponse questionResponse = new KitchenQuestionResponse();
			questionResponse.setQuestion(new KitchenFileOrDocReference(response.getQuestion()));
			questionResponse.setTextResponse(response.getTextResponse());
			kitchenResponses.add(questionResponse);
		}
		return kitchenResponses;
	}

	/**
	 * Works as a factory that ignores this instance's own state. The argument must be a
	 * DTOCRMQuestionair or the cast throws ClassCastException, and the cast to M is unchecked.
	 */
	@Override
	public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(DTO dto) {
		return (M) new KitchenDesign((DTOCRMQuestionair) dto);
	}

	public KitchenFileOrDocReference getCustomer() {
		return customer;
	}

	public void setCustomer(KitchenFileOrDocReference customer) {
		this.customer = customer;
	}

	public List<KitchenQuestionResponse> getResponses() {
		return responses;
	}

	public void setResponses(List<KitchenQuestionResponse> responses) {
		this.responses = responses;
	}

	public String getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(String attachment1) {
		this.attachment1 = attachment1;
	}

	public String getAttachment1Title() {
		return attachment1Title;
	}

	public void setAttachment1Title(String attachment1Title) {
		this.attachment1Title = attachment1Title;
	}

	public String getAttachment1Url() {
		return attachment1Url;
	}

	public void setAttachment1Url(String attachment1Url) {
		this.attachment1Url = attachment1Url;
	}

	public String getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(String attachment2) {
		this.attachment2 = attachment2;
	}

	public String getAttachment2Title() {
		return attachment2Title;
	}

	public void setAttachment2Title(String attachment2Title) {
		this.attachment2Title = attachment2Title;
	}

	public String getAttachment2Url() {
		return attachment2Url;
	}

	public void setAttachment2Url(String attachment2Url) {
		this.attachment2Url = attachment2Url;
	}

	public String getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(String attachment3) {
		this.attachment3 = attachment3;
	}

	public String getAttachment3Title() {
		return attachment3Title;
	}

	public void setAttachment3Title(String attachment3Title) {
		this.attachment3Title = attachment3Title;
	}

	public String getAttachment3Url() {
		return attachment3Url;
	}

	public void setAttachment3Url(String attachment3Url) {
		this.attachment3Url = attachment3Url;
	}

	public String getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(String attachment4) {
		this.attachment4 = attachment4;
	}

	public String getAttachment4Title() {
		return attachment4Title;
	}

	public void setAttachment4Title(String attachment4Title) {
		this.attachment4Title = attachment4Title;
	}

	public String getAttachment4Url() {
		return attachment4Url;
	}

	public void setAttachment4Url(String attachment4Url) {
		this.attachment4Url = attachment4Url;
	}

	public String getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(String attachment5) {
		this.attachment5 = attachment5;
	}

	public String getAttachment5Title() {
		return attachment5Title;
	}

	public void setAttachment5Title(String attachment5Title) {
		this.attachment5Title = attachment5Title;
	}

	public String getAttachment5Url() {
		return attachment5Url;
	}

	public void setAttachment5Url(String attachment5Url) {
		this.attachment5Url = attachment5Url;
	}

	public KitchenFileOrDocReference getKitchenDesignTemplate() {
		return kitchenDesignTemplate;
	}

	public void setKitchenDesignTemplate(KitchenFileOrDocReference kitchenDesignTemplate) {
		this.kitchenDesignTemplate = kitchenDesignTemplate;
	}
}
