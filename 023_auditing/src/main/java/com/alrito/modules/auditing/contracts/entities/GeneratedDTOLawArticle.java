/*
 * Holds the data of one article for transfer. It adds two EntityReferenceData links, law and
 * lawChapter, and the article text to what MasterFileDTO carries. Because it is abstract, it is
 * used only through a subclass.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB reads and writes each value through its getter and setter pair, so
 * both must stay for a field to be bound in XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOLawArticle extends MasterFileDTO implements Serializable {

	private EntityReferenceData law;
	private EntityReferenceData lawChapter;
	private String articleText;

	public EntityReferenceData getLaw() {
		return this.law;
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

	public void setLawChapter(EntityReferenceData lawChapter) {
		this.lawChapter = lawChapter;
	}

}
