/*
 * Carries application-form data as a mutable bean: four references to related records, five
 * free-text fields and five lists, each of a different line DTO type. Each list starts empty and
 * is exposed by reference, so lines can be added through the getter or replaced wholesale through
 * the setter. No accessor validates, copies or links values, and the lists have no connection to
 * one another here. Subclasses add these properties to what DocumentFileDTO supplies.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * As with the other DTOs, JAXB binds through the getter/setter pairs, so the accessor names,
 * spelling included, decide the bound property names.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
abstract public class GeneratedDTOApplicationForm  extends DocumentFileDTO implements java.io.Serializable   {


    
    /**
     * Each reference is null until set and is never looked up or checked here.
     */
    private com.alrito.common.flatobjects.EntityReferenceData clinet;

    
    private com.alrito.common.flatobjects.EntityReferenceData interior;

    
    private com.alrito.common.flatobjects.EntityReferenceData salesResponsible;

    
    private com.alrito.common.flatobjects.EntityReferenceData siteEngineer;

    
    /**
     * All five lists start as empty ArrayLists, so a fresh instance returns empty lists rather
     * than null, and callers can append lines through the getters. Each list holds only its own
     * line type.
     */
    private java.util.List<com.alrito.modules.contracting.contracts.details.DTOConterLine> conters = new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOConterLine>();

    
    private java.util.List<com.alrito.modules.contracting.contracts.details.DTORequestsDetailsLine> details = new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTORequestsDetailsLine>();

    
    private java.util.List<com.alrito.modules.contracting.contracts.details.DTOStairsLine> stairs = new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOStairsLine>();

    
    private java.util.List<com.alrito.modules.contracting.contracts.details.DTOWaterJetLine> waterjets = new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOWaterJetLine>();

    
    private java.util.List<com.alrito.modules.contracting.contracts.details.DTOZoneLine> zones = new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOZoneLine>();

    
    /**
     * Plain strings with no length or format check; null and empty values are both accepted.
     */
    private java.lang.String adress;

    
    private java.lang.String clientInterior;

    
    private java.lang.String request;

    
    private java.lang.String salesNotes;

    
    private java.lang.String siteEngReport;

    public com.alrito.common.flatobjects.EntityReferenceData getClinet() {
        return clinet;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getInterior() {
        return interior;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getSalesResponsible() {
        return salesResponsible;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getSiteEngineer() {
        return siteEngineer;
    }



    /**
     * List getters return the live list, so adding or removing elements through the returned
     * reference changes this DTO directly.
     */
    public java.util.List<com.alrito.modules.contracting.contracts.details.DTOConterLine> getConters() {
        return conters;
    }



    public java.util.List<com.alrito.modules.contracting.contracts.details.DTORequestsDetailsLine> getDetails() {
        return details;
    }



    public java.util.List<com.alrito.modules.contracting.contracts.details.DTOStairsLine> getStairs() {
        return stairs;
    }



    public java.util.List<com.alrito.modules.contracting.contracts.details.DTOWaterJetLine> getWaterjets() {
        return waterjets;
    }



    public java.util.List<com.alrito.modules.contracting.contracts.details.DTOZoneLine> getZones() {
        return zones;
    }



    public java.lang.String getAdress() {
        return adress;
    }



    public java.lang.String getClientInterior() {
        return clientInterior;
    }



    public java.lang.String getRequest() {
        return request;
    }



    public java.lang.String getSalesNotes() {
        return salesNotes;
    }



    public java.lang.String getSiteEngReport() {
        return siteEngReport;
    }



    public void setAdress(java.lang.String adress) {
        this.adress = adress;
    }



    public void setClientInterior(java.lang.String clientInterior) {
        this.clientInterior = clientInterior;
    }



    public void setClinet(com.alrito.common.flatobjects.EntityReferenceData clinet) {
        this.clinet = clinet;
    }



    /**
     * List setters store the caller's list as is, with no copy and no null check. After
     * setConters(null), getConters() returns null, and code that iterates it without checking
     * throws NullPointerException.
     */
    public void setConters(java.util.List<com.alrito.modules.contracting.contracts.details.DTOConterLine> conters) {
        this.conters = conters;
    }



    public void setDetails(java.util.List<com.alrito.modules.contracting.contracts.details.DTORequestsDetailsLine> details) {
        this.details = details;
    }



    public void setInterior(com.alrito.common.flatobjects.EntityReferenceData interior) {
        this.interior = interior;
    }



    public void setRequest(java.lang.String request) {
        this.request = request;
    }



    public void setSalesNotes(java.lang.String salesNotes) {
        this.salesNotes = salesNotes;
    }



    public void setSalesResponsible(com.alrito.common.flatobjects.EntityReferenceData salesResponsible) {
        this.salesResponsible = salesResponsible;
    }



    public void setSiteEngReport(java.lang.String siteEngReport) {
        this.siteEngReport = siteEngReport;
    }



    public void setSiteEngineer(com.alrito.common.flatobjects.EntityReferenceData siteEngineer) {
        this.siteEngineer = siteEngineer;
    }



    public void setStairs(java.util.List<com.alrito.modules.contracting.contracts.details.DTOStairsLine> stairs) {
        this.stairs = stairs;
    }



    public void setWaterjets(java.util.List<com.alrito.modules.contracting.contracts.details.DTOWaterJetLine> waterjets) {
        this.waterjets = waterjets;
    }



    /**
     * Like the other list setters, this only swaps the reference. The previous zones list is not
     * cleared or merged; it simply stops being held by this DTO.
     */
    public void setZones(java.util.List<com.alrito.modules.contracting.contracts.details.DTOZoneLine> zones) {
        this.zones = zones;
    }



}
