/*
 * Abstract MasterFileDTO subclass that carries three EntityReferenceData links (law, lawChapter
 * and lawArticle) and an articleText string, each exposed as a JAXB property through a getter and
 * a setter. Nothing ties the three links together: each setter stores its own value, so keeping
 * them consistent is up to the caller.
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
public abstract class GeneratedDTOLawCirculars extends MasterFileDTO implements Serializable {

	private EntityReferenceData law;
	private EntityReferenceData lawArticle;
	private EntityReferenceData lawChapter;
	/**
	 * Held as a plain string beside the lawArticle reference; no setter copies one value into the
	 * other.
	 */
	private String articleText;

	public EntityReferenceData getLaw() {
		return this.law;
	}

	public EntityReferenceData getLawArticle() {
		return this.lawArticle;
	}

	public EntityReferenceData getLawChapter() {
		return this.lawChapter;
	}

	public String getArticleText() {
		return this.articleText;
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

	public void setLawChapter(EntityReferenceData lawChapter) {
		this.lawChapter = lawChapter;
	}

}
