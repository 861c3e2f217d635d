/*
 * Holds two free-text task values for a service task line, on top of the inherited detail-line
 * data.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnServiceTaskLine extends DTODetailLineWithAdditional implements Serializable {
    /**
     * Independent of task: each setter writes only its own field. Without a declared constructor,
     * Java supplies a public no-argument one.
     */
    private String task2;
    private String task;

    public String getTask() {
        return this.task;
    }

    public String getTask2() {
        return this.task2;
    }

    public void setTask(String parameter) {
        this.task = parameter;
    }

    public void setTask2(String parameter) {
        this.task2 = parameter;
    }
}
