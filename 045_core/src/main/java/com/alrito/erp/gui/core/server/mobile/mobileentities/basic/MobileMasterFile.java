/*
 * Mobile-side form of a master-file DTO that carries only the name of its main file, not its
 * content. Each copy method calls the superclass version first and then handles that one name.
 * copyFrom and copyFromTabularResult fill the name, from the DTO's main-file attachment info or
 * from the result's "mainFile" column, and copyTo writes it back into the DTO.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class MobileMasterFile<T extends MasterFileDTO> extends MobileBaseEntity<T> {

	/**
	 * Holds the attachment's file name only; null until one of the copy-in methods finds a value.
	 */
	private String mainFileName;

	public MobileMasterFile() {
		super();
	}

	public MobileMasterFile(String entityType) {
		super(entityType);

	}

	/**
	 * Uses the no-argument super() and then fills the fields with this class's copyFrom.
	 */
	public MobileMasterFile(T entity) {
		super();
		copyFrom(entity);
	}

	public MobileMasterFile(EntityReferenceData data) {
		super(data);
	}

	@Override
	public void copyFromTabularResult(DTOTabularResult result) {
		super.copyFromTabularResult(result);
		// The tabular result is read by the column key "mainFile", not by the field name.
		mainFileName = result.getStr("mainFile");
	}

	@Override
	public void copyTo(T entity) {
		super.copyTo(entity);
		entity.setName1(getName1());
		entity.setName2(getName2());
		// Creates the main file and its attachment info only when they are missing, so an existing
		// attachment keeps its other data and only its file name is overwritten.
		if (entity.getMainFile() == null)
			entity.setMainFile(new DTOLargeData());
		if (entity.getMainFile().getAttachmentInfo() == null)
			entity.getMainFile().setAttachmentInfo(new DTOFileAttachmentInfo());
		entity.getMainFile().getAttachmentInfo().setFileName(mainFileName);
	}

	@Override
	public void copyFrom(T entity) {
		super.copyFrom(entity);
		// Both levels are checked, because either may be null; if one is, mainFileName keeps its
		// current value.
		if (entity.getMainFile() != null && entity.getMainFile().getAttachmentInfo() != null) {
			setMainFileName(entity.getMainFile().getAttachmentInfo().getFileName());
		}
	}

	public String getMainFileName() {
		return mainFileName;
	}

	public void setMainFileName(String mainFileName) {
		this.mainFileName = mainFileName;
	}

}
