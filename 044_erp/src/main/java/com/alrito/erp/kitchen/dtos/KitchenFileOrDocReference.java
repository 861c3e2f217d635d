/*
 * Lightweight reference to a master file or document, used as the field type for customers, books,
 * terms and other links in the kitchen objects. It can be built from a full DTO, from
 * EntityReferenceData or from a tabular result row. Master files add their main file name;
 * documents add value date, book and term, each wrapped as a further reference. Both save checks
 * return false.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitchenFileOrDocReference extends KitchenBaseEntity<BaseEntityDTO> {
	private String mainFileName;

	private KitchenFileOrDocReference book;

	private KitchenFileOrDocReference term;

	private String valueDate;

	/**
	 * No explicit super call, so the base no-arg constructor runs before copyFrom fills the
	 * fields.
	 */
	public KitchenFileOrDocReference(BaseEntityDTO entity) {
		copyFrom(entity);
	}

	@Override
	public void copyFrom(BaseEntityDTO entity) {
		super.copyFrom(entity);
		// The name is taken only when the main file and its attachment info both exist; otherwise
		// mainFileName stays null.
		if(entity instanceof MasterFileDTO file && (file.getMainFile() != null && file.getMainFile().getAttachmentInfo() != null)) { mainFileName = file.getMainFile().getAttachmentInfo().getFileName(); };
		if (entity instanceof DocumentFileDTO doc) {
			this.valueDate = convertDateToString(doc.getValueDate());
			// Book and term become new references of this same class, so nested document
			// references are built recursively.
			this.book = new KitchenFileOrDocReference(doc.getBook());
			this.term = new KitchenFileOrDocReference(doc.getTerm());
		}

	}

	public KitchenFileOrDocReference(EntityReferenceData ref) {
		super(ref);
		// A null ref is passed to the base constructor first; the early return then leaves
		// valueDate null instead of dereferencing it.
		if(ref == null)
			return;
		this.valueDate = convertDateToString(ref.getValueDate());
	}

	public KitchenFileOrDocReference() {
		// Wraps an empty EntityReferenceData so the base class never receives null here.
		super(new EntityReferenceData());
	}
	public static KitchenFileOrDocReference fromTabularResult(DTOTabularResult result) {
		KitchenFileOrDocReference file = new KitchenFileOrDocReference();
		file.copyFromTabularResult(result);
		return file;
	}

	@Override
	public void copyFromTabularResult(DTOTabularResult result) {
		super.copyFromTabularResult(result);
		// The mainFile column is read as a string and used directly as the file name.
		mainFileName = result.getStr("mainFile");
		this.valueDate = convertDateToString(result.get("valueDate"));
		// Cast directly, so the row must already hold KitchenFileOrDocReference objects under
		// "book" and "term".
		this.book = (KitchenFileOrDocReference) result.get("book");
		this.term = (KitchenFileOrDocReference) result.get("term");
	}

	@Override
	public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(DTO dto) {
		return (M) new KitchenFileOrDocReference(dto);
	}

	@Override
	public boolean mobileCanSaveEntityToNama() {
		return false;
	}

	@Override
	public boolean canSaveEntityToNama() {
		return false;
	}

	public String getMainFileName() {
		return mainFileName;
	}

	public void setMainFileName(String mainFileName) {
		this.mainFileName = mainFileName;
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

	public String getValueDate() {
		return valueDate;
	}

	public void setValueDate(String valueDate) {
		this.valueDate = valueDate;
	}

}
