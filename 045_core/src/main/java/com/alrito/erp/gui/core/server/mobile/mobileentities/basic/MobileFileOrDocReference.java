/*
 * Represents a master file or document as a reference that the mobile app can display. It can be
 * built from a DTO, from EntityReferenceData, or from a tabular result through fromTabularResult.
 * Beyond the base fields, a master file adds its main attachment's file name, and a document adds
 * its value date, book and term. Because mobileCanSaveEntityToNama returns false, the mobile side
 * cannot save these references back.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class MobileFileOrDocReference extends MobileBaseEntity<BaseEntityDTO> {

	private String mainFileName;
	private MobileFileOrDocReference book;
	private MobileFileOrDocReference term;
	private String valueDate;

	/**
	 * The base class is constructed with no arguments first, and copyFrom then fills every field.
	 */
	public MobileFileOrDocReference(BaseEntityDTO entity) {
		copyFrom(entity);
	}

	@Override
	public void copyFrom(BaseEntityDTO entity) {
		super.copyFrom(entity);
		// The two type checks are independent, so a DTO matching both gets both sets of fields. A
		// null entity matches neither check.
		if (entity instanceof MasterFileDTO) {
			var file = (MasterFileDTO) entity;
			// The file name is taken only when both the main file and its attachment info exist.
			if (file.getMainFile() != null && file.getMainFile().getAttachmentInfo() != null) {
				mainFileName = file.getMainFile().getAttachmentInfo().getFileName();
			}
		}
		if (entity instanceof DocumentFileDTO) {
			var doc = (DocumentFileDTO) entity;
			valueDate = convertDateToString(doc.getValueDate());
			// Book and term are wrapped recursively in new references.
			book = new MobileFileOrDocReference(doc.getBook());
			term = new MobileFileOrDocReference(doc.getTerm());
		}
	}

	public MobileFileOrDocReference(EntityReferenceData ref) {
		super(ref);
		// The base class receives the reference first. For a null reference, valueDate is left
		// unset.
		if (ref == null)
			return;
		valueDate = convertDateToString(ref.getValueDate());
	}

	public MobileFileOrDocReference() {
		// Starts from an empty EntityReferenceData; fromTabularResult uses this constructor and
		// then fills the fields.
		super(new EntityReferenceData());
	}

	public String getMainFileName() {
		return mainFileName;
	}

	public void setMainFileName(String mainFileName) {
		this.mainFileName = mainFileName;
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

	public static MobileFileOrDocReference fromTabularResult(DTOTabularResult result) {
		MobileFileOrDocReference file = new MobileFileOrDocReference();
		file.copyFromTabularResult(result);
		return file;
	}

	@Override
	public void copyFromTabularResult(DTOTabularResult result) {
		super.copyFromTabularResult(result);
		mainFileName = result.getStr("mainFile");
		valueDate = convertDateToString(result.get("valueDate"));
		// The result must hold MobileFileOrDocReference objects under "book" and "term", or the
		// cast throws ClassCastException.
		book = (MobileFileOrDocReference) result.get("book");
		term = (MobileFileOrDocReference) result.get("term");
	}

	@Override
	public boolean mobileCanSaveEntityToNama() {
		return false;
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileFileOrDocReference(dto);
	}
}
