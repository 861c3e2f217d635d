package com.alrito.modules.mc.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Also a DTOHasSubsidiaryAccounts, so code that takes that interface accepts projects too.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCProject extends GeneratedDTOMCProject implements Serializable, DTOHasSubsidiaryAccounts {

}
