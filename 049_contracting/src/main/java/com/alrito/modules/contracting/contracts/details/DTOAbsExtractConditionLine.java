/*
 * Concrete extract-condition line with no members; @XmlSeeAlso adds DTOContractorExtractCondLine
 * and DTOProjExtractCondLine to any JAXB context built for it, so those subtypes can be read and
 * written where this type is expected.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlSeeAlso({ DTOContractorExtractCondLine.class, DTOProjExtractCondLine.class })
public class DTOAbsExtractConditionLine extends GeneratedDTOAbsExtractConditionLine implements Serializable {

}
