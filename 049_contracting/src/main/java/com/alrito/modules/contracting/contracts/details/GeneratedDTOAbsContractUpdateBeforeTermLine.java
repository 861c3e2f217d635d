/*
 * Abstract line DTO that adds one string, sourceLineId, to the fields inherited from
 * DTOAbsContrTermLine. JAXB property access binds that string through its public getter and setter
 * pair.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContractUpdateBeforeTermLine extends DTOAbsContrTermLine implements Serializable {
    private String sourceLineId;

    public GeneratedDTOAbsContractUpdateBeforeTermLine() {
        super();
    }	

    public String getSourceLineId() {
        return sourceLineId;
    }

	public void setSourceLineId(String sourceLineId) {
        this.sourceLineId = sourceLineId;
    }
	
		
		
}
