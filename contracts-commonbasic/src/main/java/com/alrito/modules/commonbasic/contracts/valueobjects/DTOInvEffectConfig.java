/*
 * Groups three entity references, a suggestion-or-complaint book and term and a work task file
 * group, as a JAXB root element with plain accessors.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOInvEffectConfig implements Serializable {

	/**
	 * Book and term are separate references. Nothing here checks that the term belongs to the
	 * book, and any of the three may stay null.
	 */
	private EntityReferenceData suggestOrComplainBook;
	private EntityReferenceData suggestOrComplainTerm;
	private EntityReferenceData workTaskFileGroup;

	public EntityReferenceData getSuggestOrComplainBook() {
		return suggestOrComplainBook;
	}

	public void setSuggestOrComplainBook(EntityReferenceData suggestOrComplainBook) {
		this.suggestOrComplainBook = suggestOrComplainBook;
	}

	public EntityReferenceData getSuggestOrComplainTerm() {
		return suggestOrComplainTerm;
	}

	public void setSuggestOrComplainTerm(EntityReferenceData suggestOrComplainTerm) {
		this.suggestOrComplainTerm = suggestOrComplainTerm;
	}

	public EntityReferenceData getWorkTaskFileGroup() {
		return workTaskFileGroup;
	}

	public void setWorkTaskFileGroup(EntityReferenceData workTaskFileGroup) {
		this.workTaskFileGroup = workTaskFileGroup;
	}
}
