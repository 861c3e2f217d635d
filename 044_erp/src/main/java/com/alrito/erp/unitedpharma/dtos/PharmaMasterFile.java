/*
 * Abstract base for master-file DTOs over a MasterFileDTO entity. It adds a main file name and
 * carries names and that file name between this object, the entity and tabular results. Subclasses
 * override copyFrom and call super first.
 */
package com.alrito.erp.unitedpharma.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * PROPERTY access makes JAXB bind through getter and setter pairs rather than fields.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class PharmaMasterFile<T extends MasterFileDTO> extends PharmaBaseEntity<T> {

	private String mainFileName;
	
	public PharmaMasterFile() {
	}
	
	public PharmaMasterFile(String entityType) {
		super(entityType);
	}
	
	/**
	 * copyFrom runs inside the superclass constructor. Any subclass field initializer is assigned
	 * afterwards and would overwrite what copyFrom set.
	 */
	public PharmaMasterFile(T entity) {
		copyFrom(entity);
	}
	
	public PharmaMasterFile(EntityReferenceData data) {
		super(data);
	}
	
	@Override
	public void copyFromTabularResult(DTOTabularResult result) {
		super.copyFromTabularResult(result);
		// Reads the file name from the result column "mainFile".
		this.mainFileName = result.getStr("mainFile");
	}
	
	@Override
	public void copyTo(T entity) {
		super.copyTo(entity);
		entity.setName1(getName1());
		entity.setName2(getName2());
		// Missing holders are created first, so the file name can always be written. A null
		// mainFileName writes null.
		if(entity.getMainFile() == null) {
			entity.setMainFile(new DTOLargeData());
		}
		if(entity.getMainFile().getAttachmentInfo() == null) {
			entity.getMainFile().setAttachmentInfo(new DTOFileAttachmentInfo());
		}
		entity.getMainFile().getAttachmentInfo().setFileName(mainFileName);
	}
	
	@Override
	public void copyFrom(T entity) {
		super.copyFrom(entity);
		// The name is copied only when both holders exist; otherwise the current value is kept.
		if(entity.getMainFile() != null && entity.getMainFile().getAttachmentInfo() != null) {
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
