/*
 * Generic mobile master file at the second level of a hierarchy, adding the id of its level-one
 * parent to the base master file. It can be built from a full DTO or from just an entity
 * reference, and reports that the mobile side cannot save the entity.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class MobileMasterFileLevel2<T extends MasterFileDTO> extends MobileMasterFile<T> implements Serializable{
	private String level1PID;

	public MobileMasterFileLevel2() {
	}
	
	/**
	 * The two constructors differ only in what the base receives: a whole DTO here, or an entity
	 * reference in the next one.
	 */
	public MobileMasterFileLevel2(T files,String level1PID) {
		super(files);
		this.level1PID = level1PID;
	}
	
	public MobileMasterFileLevel2(EntityReferenceData data,String level1PID) {
		super(data);
		this.level1PID = level1PID;
	}

	public String getLevel1PID() {
		return level1PID;
	}

	/**
	 * The parameter name differs from the field name only in case.
	 */
	public void setLevel1PID(String level1pid) {
		level1PID = level1pid;
	}
	
	@Override
	public boolean mobileCanSaveEntityToNama() {
		// The false also holds for MobileMasterFileLevel3 and MobileMasterFileItem, since neither
		// overrides this method.
		return false;
	}
	
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return null;
	}
}
