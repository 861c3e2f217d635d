/*
 * Base for kitchen view objects of master-file entities; it adds the main file's name to the
 * inherited mapping. The name is read from the "mainFile" column of a tabular result or from the
 * entity's main file info, and copyTo writes it back into that info. The PROPERTY access type
 * makes JAXB bind through the getters and setters.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class KitchenMasterFile<T extends MasterFileDTO> extends KitchenBaseEntity<T> {

	private String mainFileName;

	public KitchenMasterFile() {
	}

	public KitchenMasterFile(String entityType) {
		super(entityType);
	}

	public KitchenMasterFile(T entity) {
		copyFrom(entity);
	}

	@Override
	public void copyFromTabularResult(DTOTabularResult result) {
		super.copyFromTabularResult(result);
		mainFileName = result.getStr("mainFile");
	}

	@Override
	public void copyTo(T entity) {
		super.copyTo(entity);
		entity.setName1(getName1());
		entity.setName2(getName2());
		// Creates the main file and its info when either is missing, so setting the file name
		// below cannot hit a null.
		if (entity.getMainFile() == null) {
			entity.setMainFile(new DTOLargeData());
		}
		if (entity.getMainFile().getAttachmentInfo() == null) {
			entity.getMainFile().setAttachmentInfo(new DTOFileAttachmentInfo());
		}
		entity.getMainFile().getAttachmentInfo().setFileName(mainFileName);

	}

	@Override
	public void copyFrom(T entity) {
		super.copyFrom(entity);
		// When the entity has no main file or no file info, the current name is kept rather than
		// cleared.
		if (entity.getMainFile() != null && entity.getMainFile().getAttachmentInfo() != null) {
			this.setMainFileName(entity.getMainFile().getAttachmentInfo().getFileName());
		}
	}

	public KitchenMasterFile(EntityReferenceData data) {
		super(data);
	}

	public String getMainFileName() {
		return mainFileName;
	}

	public void setMainFileName(String mainFileName) {
		this.mainFileName = mainFileName;
	}

}
