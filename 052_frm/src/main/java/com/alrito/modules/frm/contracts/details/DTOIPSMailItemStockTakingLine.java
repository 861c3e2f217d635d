/*
 * An empty-bodied concrete form of GeneratedDTOIPSMailItemStockTakingLine whose annotations let
 * JAXB marshal it as a root element through getter and setter pairs.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSMailItemStockTakingLine extends GeneratedDTOIPSMailItemStockTakingLine
    implements Serializable {}
