/*
 * Maps a CRM question DTO into a kitchen-side question. The entity constructor runs the base
 * constructor and then copyFrom. copyFrom copies the answers and display order and turns the
 * question image and seven choice images into download URLs with KitchenUrlBuilder. copyTo writes
 * back only the answers beyond the base fields, so image URLs and display order flow one way, from
 * the DTO. createKitchenDocFromDTO builds a new instance from a DTO through that same constructor.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.kitchen.utils.KitchenUrlBuilder;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestion;

public class KitchenQuestion extends KitchenMasterFile<DTOCRMQuestion> {
	private String answers;
	private String imageUrl;
	private Integer questionDisplayOrder;
	private String choiceImage1Url;
	private String choiceImage2Url;
	private String choiceImage3Url;
	private String choiceImage4Url;
	private String choiceImage5Url;
	private String choiceImage6Url;
	private String choiceImage7Url;

	/**
	 * Used when no DTO is at hand, so the fields here stay null until set.
	 */
	public KitchenQuestion() {
		super("CRMQuestion");
	}

	public KitchenQuestion(DTOCRMQuestion entity) {
		super(entity);
		this.copyFrom(entity);
	}

	/**
	 * Writes the answers after the base fields; display order and the eight URL fields are not
	 * written back to the entity.
	 */
	@Override
	public void copyTo(DTOCRMQuestion entity) {
		super.copyTo(entity);
		entity.setAnswers(getAnswers());
	}

	@Override
	public void copyFrom(DTOCRMQuestion entity) {
		super.copyFrom(entity);
		setAnswers(entity.getAnswers());
		setQuestionDisplayOrder(entity.getQuestionDisplayOrder());
		setImageUrl(KitchenUrlBuilder.buildDownloadUrl(entity.getQuestionImage()));
		setChoiceImage1Url(KitchenUrlBuilder.buildDownloadUrl(entity.getChoiceImage1()));
		setChoiceImage2Url(KitchenUrlBuilder.buildDownloadUrl(entity.getChoiceImage2()));
		setChoiceImage3Url(KitchenUrlBuilder.buildDownloadUrl(entity.getChoiceImage3()));
		setChoiceImage4Url(KitchenUrlBuilder.buildDownloadUrl(entity.getChoiceImage4()));
		setChoiceImage5Url(KitchenUrlBuilder.buildDownloadUrl(entity.getChoiceImage5()));
		setChoiceImage6Url(KitchenUrlBuilder.buildDownloadUrl(entity.getChoiceImage6()));
		setChoiceImage7Url(KitchenUrlBuilder.buildDownloadUrl(entity.getChoiceImage7()));
	}

	/**
	 * The DTO cast throws ClassCastException when the argument is not a DTOCRMQuestion. The cast
	 * to M is unchecked, so a caller expecting another type fails only where it uses the result.
	 */
	@Override
	public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(DTO dto) {
		return (M) new KitchenQuestion((DTOCRMQuestion) dto);
	}

	public String getAnswers() {
		return answers;
	}

	public void setAnswers(String answers) {
		this.answers = answers;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}


	public String getChoiceImage1Url() {
		return choiceImage1Url;
	}

	public void setChoiceImage1Url(String choiceImage1Url) {
		this.choiceImage1Url = choiceImage1Url;
	}

	public String getChoiceImage2Url() {
		return choiceImage2Url;
	}

	public void setChoiceImage2Url(String choiceImage2Url) {
		this.choiceImage2Url = choiceImage2Url;
	}

	public String getChoiceImage3Url() {
		return choiceImage3Url;
	}

	public void setChoiceImage3Url(String choiceImage3Url) {
		this.choiceImage3Url = choiceImage3Url;
	}

	public String getChoiceImage4Url() {
		return choiceImage4Url;
	}

	public void setChoiceImage4Url(String choiceImage4Url) {
		this.choiceImage4Url = choiceImage4Url;
	}

	public String getChoiceImage5Url() {
		return choiceImage5Url;
	}

	public void setChoiceImage5Url(String choiceImage5Url) {
		this.choiceImage5Url = choiceImage5Url;
	}

	public String getChoiceImage6Url() {
		return choiceImage6Url;
	}

	public void setChoiceImage6Url(String choiceImage6Url) {
		this.choiceImage6Url = choiceImage6Url;
	}

	public String getChoiceImage7Url() {
		return choiceImage7Url;
	}

	public void setChoiceImage7Url(String choiceImage7Url) {
		this.choiceImage7Url = choiceImage7Url;
	}

	public Integer getQuestionDisplayOrder() {
		return questionDisplayOrder;
	}

	public void setQuestionDisplayOrder(Integer questionDisplayOrder) {
		this.questionDisplayOrder = questionDisplayOrder;
	}
}
