/*
 * Holds a master record as a plain bean on top of MasterFileDTO: a customer reference plus five
 * numbered slots, 6 to 10, each made of a BigDecimal, a String and an EntityReferenceData. Every
 * field has a plain getter and setter that pass values through unchanged, JAXB binds through those
 * pairs, and all fields start null.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With property access the XML element names come from the getter and setter pairs such as getN6
 * and setN6.
 */
@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnBuilding extends MasterFileDTO implements Serializable {

    /**
     * Slot n consists of nN, descriptionN and refN, and nothing links the three: setting n6 alone
     * leaves description6 and ref6 null.
     */
    private BigDecimal n6;
    private String description6;
    private EntityReferenceData ref6;
    private BigDecimal n7;
    private String description7;
    private EntityReferenceData ref7;
    /**
     * Stored as given; nothing checks it against the numbered references.
     */
    private EntityReferenceData customer;
    private BigDecimal n8;
    private String description8;
    private EntityReferenceData ref8;
    private BigDecimal n9;
    private String description9;
    private EntityReferenceData ref9;
    private BigDecimal n10;
    private String description10;
    private EntityReferenceData ref10;

    /**
     * No defaults are set, so every getter returns null on a fresh instance.
     */
    public GeneratedDTOMnBuilding() {
        super();
    }

    public EntityReferenceData getCustomer() {
        return customer;
    }

    /**
     * An unset slot returns null, so arithmetic such as getN6().add(x) needs a null check first.
     */
    public BigDecimal getN6() {
        return n6;
    }

    public BigDecimal getN7() {
        return n7;
    }

    public BigDecimal getN8() {
        return n8;
    }

    public BigDecimal getN9() {
        return n9;
    }

    public BigDecimal getN10() {
        return n10;
    }

    public EntityReferenceData getRef10() {
        return ref10;
    }

    public EntityReferenceData getRef6() {
        return ref6;
    }

    public EntityReferenceData getRef7() {
        return ref7;
    }

    public EntityReferenceData getRef8() {
        return ref8;
    }

    public EntityReferenceData getRef9() {
        return ref9;
    }

    public String getDescription10() {
        return description10;
    }

    public String getDescription6() {
        return description6;
    }

    public String getDescription7() {
        return description7;
    }

    public String getDescription8() {
        return description8;
    }

    public String getDescription9() {
        return description9;
    }

    public void setCustomer(EntityReferenceData customer) {
        this.customer = customer;
    }

    public void setDescription10(String description10) {
        this.description10 = description10;
    }

    public void setDescription6(String description6) {
        this.description6 = description6;
    }

    public void setDescription7(String description7) {
        this.description7 = description7;
    }

    public void setDescription8(String description8) {
        this.description8 = description8;
    }

    public void setDescription9(String description9) {
        this.description9 = description9;
    }

    /**
     * Setters accept null and do no rounding: setN10(new BigDecimal("1.50")) keeps scale 2.
     */
    public void setN10(BigDecimal n10) {
        this.n10 = n10;
    }

    public void setN6(BigDecimal n6) {
        this.n6 = n6;
    }

    public void setN7(BigDecimal n7) {
        this.n7 = n7;
    }

    public void setN8(BigDecimal n8) {
        this.n8 = n8;
    }

    public void setN9(BigDecimal n9) {
        this.n9 = n9;
    }

    public void setRef10(EntityReferenceData ref10) {
        this.ref10 = ref10;
    }

    public void setRef6(EntityReferenceData ref6) {
        this.ref6 = ref6;
    }

    public void setRef7(EntityReferenceData ref7) {
        this.ref7 = ref7;
    }

    public void setRef8(EntityReferenceData ref8) {
        this.ref8 = ref8;
    }

    /**
     * Replaces only the stored reference, like the other setters.
     */
    public void setRef9(EntityReferenceData ref9) {
        this.ref9 = ref9;
    }
}
