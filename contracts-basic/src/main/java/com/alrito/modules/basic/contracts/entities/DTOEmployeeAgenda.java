/*
 * Serializable, JAXB-bound master-file transfer object that ties an employee reference to a list
 * of agenda lines.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEmployeeAgenda extends MasterFileDTO implements Serializable {

	private EntityReferenceData employee;
	/**
	 * Unlike the list fields in the other classes here, this one starts null and is declared as an
	 * ArrayList of Object. Callers must set it before adding to it, and it accepts elements of any
	 * type.
	 */
	private ArrayList<Object> lines;

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public ArrayList<Object> getLines() {
		return lines;
	}

	public void setLines(ArrayList<Object> lines) {
		this.lines = lines;
	}
}
