/*
 * Holds an ordered list of group lines on top of the inherited master-file fields, bound to XML
 * through its accessor pair.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.ecpa.contracts.details.DTOCPAPhasesDiscipsGroupLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAPhasesDisciplineGroup extends MasterFileDTO implements Serializable  {

    private List<DTOCPAPhasesDiscipsGroupLine> lines;

    /**
     * Starts with an empty ArrayList, so getLines is non-null until setLines(null) is called.
     */
    public GeneratedDTOCPAPhasesDisciplineGroup() {
        lines = new ArrayList<>();
    }

    /**
     * Returns the live list, so callers can add lines directly to this DTO.
     */
    public List<DTOCPAPhasesDiscipsGroupLine> getLines() {
        return this.lines;
    }

    public void setLines(List<DTOCPAPhasesDiscipsGroupLine> lines) {
        this.lines = lines;
    }

}
