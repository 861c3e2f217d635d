/*
 * Abstract MasterFileDTO subclass that bundles five EntityReferenceData links with two texts,
 * articleText and lawArticleText. Three links are on the law side (law, lawChapter and lawArticle)
 * and two are on the regulation side (regulationLaw and regulationChapter). All seven values are
 * independent JAXB properties, and no setter validates its input or updates another field.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Under PROPERTY access, a field that loses either its getter or its setter is no longer bound as
 * a read-write XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORegulationArticle extends MasterFileDTO implements Serializable {

	private EntityReferenceData law;
	private EntityReferenceData lawArticle;
	private EntityReferenceData lawChapter;
	private EntityReferenceData regulationChapter;
	private EntityReferenceData regulationLaw;
	private String articleText;
	/**
	 * Kept apart from articleText so that both texts travel together; setting lawArticle does not
	 * fill this in.
	 */
	private String lawArticleText;

	public EntityReferenceData getLaw() {
		return this.law;
	}

	public EntityReferenceData getLawArticle() {
		return this.lawArticle;
	}

	public EntityReferenceData getLawChapter() {
		return this.lawChapter;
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

	public String getLawArticleText() {
		return this.lawArticleText;
	}

	public void setArticleText(String articleText) {
		this.articleText = articleText;
	}

	public void setLaw(EntityReferenceData law) {
		this.law = law;
	}

	public void setLawArticle(EntityReferenceData lawArticle) {
		this.lawArticle = lawArticle;
	}

	public void setLawArticleText(String lawArticleText) {
		this.lawArticleText = lawArticleText;
	}

	public void setLawChapter(EntityReferenceData lawChapter) {
		this.lawChapter = lawChapter;
	}

	public void setRegulationChapter(EntityReferenceData regulationChapter) {
		this.regulationChapter = regulationChapter;
	}

	public void setRegulationLaw(EntityReferenceData regulationLaw) {
		this.regulationLaw = regulationLaw;
	}

}
