/*
 * Adds no fields or accessors of its own and only gives MasterFileDTO an abstract, XML-root,
 * property-accessed type for subclasses to extend.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjectClass extends MasterFileDTO implements Serializable {



    public GeneratedDTOCPAProjectClass() {
    }

    
}
