/*
 * Standard terms line for a rental invoice, marshalled to XML through inherited property
 * accessors; it also claims IDTOStandardTermLine, so that interface's methods must come from the
 * generated superclass or from interface defaults.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORARentalInvStandardTermsLine extends GeneratedDTORARentalInvStandardTermsLine  implements Serializable, IDTOStandardTermLine {

}
