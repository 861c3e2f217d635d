/*
 * Base class for mobile documents that adds a book, term, source document and value date on top of
 * MobileBaseEntity. The fields can be filled from a DTO through the constructor or copyFrom, or
 * from a tabular result. The date is kept as a string and converted in both directions. copyTo
 * writes the fields back only under the conditions noted below, so it leaves the DTO's existing
 * values in place when the mobile side did not send them.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class MobileDocumentFile<T extends DocumentFileDTO> extends MobileBaseEntity<T> {

	private MobileFileOrDocReference book;
	private MobileFileOrDocReference term;
	private MobileFileOrDocReference fromDoc;
	private String valueDate;

	public MobileDocumentFile() {
		super();
	}

	public MobileDocumentFile(String entityType) {
		super(entityType);
	}

	public MobileDocumentFile(T entity) {
		super(entity);
		// Every reference is wrapped in a new object, so book, term and fromDoc are non-null after
		// construction even when the DTO has none.
		this.valueDate = convertDateToString(entity.getValueDate());
		this.book = new MobileFileOrDocReference(entity.getBook());
		this.term = new MobileFileOrDocReference(entity.getTerm());
		this.fromDoc = new MobileFileOrDocReference(entity.getFromDoc());
	}

	public MobileFileOrDocReference getBook() {
		return book;
	}

	public void setBook(MobileFileOrDocReference book) {
		this.book = book;
	}

	public MobileFileOrDocReference getTerm() {
		return term;
	}

	public void setTerm(MobileFileOrDocReference term) {
		this.term = term;
	}

	public String getValueDate() {
		return valueDate;
	}

	public void setValueDate(String valueDate) {
		this.valueDate = valueDate;
	}

	public MobileFileOrDocReference getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(MobileFileOrDocReference fromDoc) {
		this.fromDoc = fromDoc;
	}

	@Override
	public void copyTo(T entity) {
		super.copyTo(entity);
		// The book is written only when present. The term also needs a non-empty namaId. fromDoc
		// is passed on every call without any check.
		if (ObjectChecker.isNotEmptyOrNull(book)) {
			entity.setBook(toEntityRef(book));
		}
		if (ObjectChecker.isNotEmptyOrNull(term) && ObjectChecker.isNotEmptyOrNull(term.getNamaId())) {
			entity.setTerm(toEntityRef(term));
		}
		entity.setFromDoc(toEntityRef(fromDoc));
		// A null value date leaves the DTO's date unchanged.
		if (valueDate != null) {
			entity.setValueDate(convertStringToDate(valueDate));
		}
	}

	@Override
	public void copyFrom(T entity) {
		super.copyFrom(entity);
		this.book = new MobileFileOrDocReference(entity.getBook());
		this.term = new MobileFileOrDocReference(entity.getTerm());
		this.fromDoc = new MobileFileOrDocReference(entity.getFromDoc());
		this.valueDate = convertDateToString(entity.getValueDate());
	}

	@Override
	public void copyFromTabularResult(DTOTabularResult result) {
		super.copyFromTabularResult(result);
		this.valueDate = convertDateToString(result.get("valueDate"));
		// Assumes the result holds MobileFileOrDocReference objects under these keys; any other
		// type makes the cast throw ClassCastException.
		this.book = (MobileFileOrDocReference) result.get("book");
		this.term = (MobileFileOrDocReference) result.get("term");
		this.fromDoc = (MobileFileOrDocReference) result.get("fromDoc");
	}

}
