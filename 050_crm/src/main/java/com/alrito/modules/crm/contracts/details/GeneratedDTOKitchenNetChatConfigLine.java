/*
 * Describes a chat configuration line that links a branch and a chat user group, both held as
 * entity references, and gives the group two name strings. Values pass straight through the
 * accessors with no defaulting, so an unset reference reads back as null.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * The class is abstract, so only subclasses are instantiated. Because it is Serializable, both
 * EntityReferenceData fields must be serializable too, or Java serialization of an instance throws
 * NotSerializableException.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetChatConfigLine extends DTODetailLineWithAdditional implements Serializable {



	private EntityReferenceData branch;
	private EntityReferenceData chatUserGroup;

	private String arGroupName;
	private String enGroupName;



    public EntityReferenceData getBranch() {
		return this.branch;
	}

    public EntityReferenceData getChatUserGroup() {
		return this.chatUserGroup;
	}

    public String getArGroupName() {
		return this.arGroupName;
	}

    public String getEnGroupName() {
		return this.enGroupName;
	}



    public void setArGroupName(String arGroupName) {
		this.arGroupName = arGroupName;
	}
    public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}
    public void setChatUserGroup(EntityReferenceData chatUserGroup) {
		this.chatUserGroup = chatUserGroup;
	}
    public void setEnGroupName(String enGroupName) {
		this.enGroupName = enGroupName;
	}
    
}
