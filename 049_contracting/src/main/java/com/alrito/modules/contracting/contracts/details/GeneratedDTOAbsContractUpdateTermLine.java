/*
 * Abstract term-line DTO that adds three independent string properties, addAfter, editType and
 * sourceLineId, on top of DTOAbsContrTermLine. Each one is a plain stored value with no validation
 * or defaulting. JAXB property access binds all three through their public getter and setter
 * pairs.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContractUpdateTermLine extends DTOAbsContrTermLine implements Serializable {
    private String addAfter;
    /**
     * editType is free text here: this class does not restrict or check its values, so any allowed
     * set must be enforced by the code that fills it.
     */
    private String editType;
    private String sourceLineId;

    public GeneratedDTOAbsContractUpdateTermLine() {
        super();
    }

    public String getAddAfter() {
        return addAfter;
    }

    public String getEditType() {
        return editType;
    }

    public String getSourceLineId() {
        return sourceLineId;
    }

    public void setAddAfter(String addAfter) {
        this.addAfter = addAfter;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public void setSourceLineId(String sourceLineId) {
        this.sourceLineId = sourceLineId;
    }
}
