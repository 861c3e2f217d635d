/*
 * Extends the second level with the id of a level-two parent, so that, together with level1PID, an
 * entity is placed under two ancestors. Both constructors hand the DTO or entity reference and
 * level1PID to MobileMasterFileLevel2 and then store level2PID.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class MobileMasterFileLevel3<T extends MasterFileDTO> extends MobileMasterFileLevel2<T> implements Serializable{
	private String level2PID;

	public MobileMasterFileLevel3() {
	}
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return null;
	}
	/**
	 * level2PID is assigned only after the parent constructor returns, so it is still null while
	 * the parent constructors run.
	 */
	public MobileMasterFileLevel3(T files, String level1PID,String level2PID) {
		super(files, level1PID);
		this.level2PID = level2PID;
	}
	
	/**
	 * Same as the DTO form, but the base receives only an entity reference.
	 */
	public MobileMasterFileLevel3(EntityReferenceData data, String level1PID,String level2PID) {
		super(data, level1PID);
		this.level2PID = level2PID;
	}
	public String getLevel2PID() {
		return level2PID;
	}

	public void setLevel2PID(String level2pid) {
		level2PID = level2pid;
	}


}
