/*
 * Standard terms line for a rental request that JAXB binds by property; because the body is empty,
 * the IDTOStandardTermLine contract is satisfied by inherited methods or by interface defaults.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORARentalReqStandardTermsLine extends GeneratedDTORARentalReqStandardTermsLine  implements Serializable, IDTOStandardTermLine {

}
