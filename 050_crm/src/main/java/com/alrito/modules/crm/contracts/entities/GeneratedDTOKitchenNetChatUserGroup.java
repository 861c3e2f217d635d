/*
 * Holds an ordered list of user group lines on top of the master file fields from MasterFileDTO,
 * and JAXB binds that list through its getter and setter.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetChatUserGroupLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetChatUserGroup extends MasterFileDTO implements Serializable {
	/**
	 * Starts empty, so getUsers returns an empty list rather than null unless setUsers was given
	 * null; setUsers stores the caller's list itself, so both sides share later changes.
	 */
	private List<DTOKitchenNetChatUserGroupLine> users = new ArrayList<DTOKitchenNetChatUserGroupLine>();

	/** 
	 * Getter For The Field : Users
	 */
	public List<DTOKitchenNetChatUserGroupLine> getUsers() {
		return users;
	}

	/** 
	 * Setter For The Field : Users
	 */
	public void setUsers(List<DTOKitchenNetChatUserGroupLine> users) {
		this.users = users;
	}

}
