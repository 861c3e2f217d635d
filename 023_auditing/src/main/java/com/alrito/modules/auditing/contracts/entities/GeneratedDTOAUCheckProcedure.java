/*
 * Holds the rows of a check procedure test as a list of DTOAUProcedureCheckLine on top of what
 * DTOAUAbstractTest holds, bound by JAXB through its one accessor pair. The list starts empty, the
 * getter returns it live and the setter swaps in the caller's list without copying.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.modules.auditing.contracts.details.DTOAUProcedureCheckLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUCheckProcedure extends DTOAUAbstractTest implements Serializable {

	private List<DTOAUProcedureCheckLine> checkProcedures = new ArrayList<DTOAUProcedureCheckLine>();

	public List<DTOAUProcedureCheckLine> getCheckProcedures() {
		return checkProcedures;
	}

	public void setCheckProcedures(List<DTOAUProcedureCheckLine> checkProcedures) {
		this.checkProcedures = checkProcedures;
	}

}
