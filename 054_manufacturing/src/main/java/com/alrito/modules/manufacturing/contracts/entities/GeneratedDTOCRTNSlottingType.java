/*
 * Declares no fields or methods of its own. All its state and accessors come from MasterFileDTO,
 * and JAXB maps it through them.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNSlottingType extends MasterFileDTO

    implements Serializable {



	
	

}
