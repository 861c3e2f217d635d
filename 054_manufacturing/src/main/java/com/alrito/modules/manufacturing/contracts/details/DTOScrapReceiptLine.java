/*
 * Declares the scrap receipt line a JAXB root element bound by properties inherited from
 * GeneratedDTOScrapReceiptLine.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOScrapReceiptLine extends GeneratedDTOScrapReceiptLine
		implements Serializable  {
	 
}
