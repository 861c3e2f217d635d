/*
 * Abstract base for kitchen objects backed by document DTOs, adding book, term, source document
 * and value date to what the base entity holds. The fields can be filled three ways: the entity
 * constructor, copyFrom and copyFromTabularResult. Subclasses call super.copyFrom and super.copyTo
 * first and then handle their own fields.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * PROPERTY access makes JAXB bind through the getters and setters rather than the private fields.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class KitchenDocumentFile<T extends DocumentFileDTO> extends KitchenBaseEntity<T> {

	private KitchenFileOrDocReference book;

	private KitchenFileOrDocReference term;

	private KitchenFileOrDocReference fromDoc;

	/**
	 * Held as a string; convertDateToString and convertStringToDate perform the conversion in each
	 * direction.
	 */
	private String valueDate;

	public KitchenDocumentFile() {
		super();
	}
	public KitchenDocumentFile(String entityType) {
		super(entityType);
	}
	public KitchenDocumentFile(T entity) {
		super(entity);
		this.valueDate = convertDateToString(entity.getValueDate());
		this.book = new KitchenFileOrDocReference(entity.getBook());
		this.term = new KitchenFileOrDocReference(entity.getTerm());
		this.fromDoc = new KitchenFileOrDocReference(entity.getFromDoc());
	}

	@Override
	public void copyTo(T entity) {
		super.copyTo(entity);
		// Each field is written only when non-empty, so a field left unset here keeps whatever
		// value the entity already has instead of clearing it.
		if (ObjectChecker.isNotEmptyOrNull(getBook())) {
			entity.setBook(toEntityRef(getBook()));
		}
		if (ObjectChecker.isNotEmptyOrNull(getTerm())) {
			entity.setTerm(toEntityRef(getTerm()));
		}
		if (ObjectChecker.isNotEmptyOrNull(getFromDoc())) {
			entity.setFromDoc(toEntityRef(getFromDoc()));
		}
		if (ObjectChecker.isNotEmptyOrNull(getValueDate())) {
			entity.setValueDate(convertStringToDate(getValueDate()));
		}
	}

	@Override
	public void copyFrom(T entity) {
		super.copyFrom(entity);
		// Unlike copyTo, these four fields are overwritten every time, whatever the entity holds.
		setBook(new KitchenFileOrDocReference(entity.getBook()));
		setTerm(new KitchenFileOrDocReference(entity.getTerm()));
		setFromDoc(new KitchenFileOrDocReference(entity.getFromDoc()));
		setValueDate(convertDateToString(entity.getValueDate()));
	}

	@Override
	public void copyFromTabularResult(DTOTabularResult result) {
		super.copyFromTabularResult(result);
		// Value date goes through convertDateToString, while the three references are cast
		// directly, so the result must already hold KitchenFileOrDocReference objects under those
		// keys or a ClassCastException follows.
		this.valueDate = convertDateToString(result.get("valueDate"));
		this.book = (KitchenFileOrDocReference) result.get("book");
		this.term = (KitchenFileOrDocReference) result.get("term");
		this.fromDoc = (KitchenFileOrDocReference) result.get("fromDoc");
	}

	public KitchenFileOrDocReference getBook() {
		return book;
	}

	public void setBook(KitchenFileOrDocReference book) {
		this.book = book;
	}

	public KitchenFileOrDocReference getTerm() {
		return term;
	}

	public void setTerm(KitchenFileOrDocReference term) {
		this.term = term;
	}

	public KitchenFileOrDocReference getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(KitchenFileOrDocReference fromDoc) {
		this.fromDoc = fromDoc;
	}

	public String getValueDate() {
		return valueDate;
	}

	public void setValueDate(String valueDate) {
		this.valueDate = valueDate;
	}

}
