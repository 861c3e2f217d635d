/*
 * Abstract MasterFileDTO subclass that holds three regulation-side EntityReferenceData links
 * (regulationLaw, regulationChapter and regulationArticle) and an articleText string. Each is a
 * separate JAXB property with a plain getter and setter, so the links are never checked against
 * each other.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORegulationCirculars extends MasterFileDTO implements Serializable {

	private EntityReferenceData regulationArticle;
	private EntityReferenceData regulationChapter;
	private EntityReferenceData regulationLaw;
	/**
	 * Stored on its own, so setting regulationArticle leaves this text unchanged, and setting the
	 * text leaves regulationArticle unchanged.
	 */
	private String articleText;

	public EntityReferenceData getRegulationArticle() {
		return this.regulationArticle;
	}

	public EntityReferenceData getRegulationChapter() {
		return this.regulationChapter;
	}

	public EntityReferenceData getRegulationLaw() {
		return this.regulationLaw;
	}

	public String getArticleText() {
		return this.articleText;
	}

	public void setArticleText(String articleText) {
		this.articleText = articleText;
	}

	/**
	 * Assigns the reference as passed, null included.
	 */
	public void setRegulationArticle(EntityReferenceData regulationArticle) {
		this.regulationArticle = regulationArticle;
	}

	public void setRegulationChapter(EntityReferenceData regulationChapter) {
		this.regulationChapter = regulationChapter;
	}

	public void setRegulationLaw(EntityReferenceData regulationLaw) {
		this.regulationLaw = regulationLaw;
	}

}
