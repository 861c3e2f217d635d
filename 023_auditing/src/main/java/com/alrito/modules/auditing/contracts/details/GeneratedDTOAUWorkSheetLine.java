/*
 * Holds one worksheet detail line as sixteen String properties on top of
 * DTODetailLineWithAdditional, each read and written only through its own getter and setter with
 * no checks or conversion. Because the JAXB access type is PROPERTY, XML binding goes through
 * these accessor pairs rather than the fields, so a property needs both a getter and a setter to
 * round-trip. The class is abstract, so instances come only from a concrete subclass.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUWorkSheetLine extends DTODetailLineWithAdditional implements Serializable {

    /**
     * Every field starts as null and stays null until its setter runs, so readers must handle an
     * unset value.
     */
    private String aA;
    private String bB;
    private String cC;
    /**
     * clause is stored and returned exactly like the two-letter properties, with no trimming or
     * validation.
     */
    private String clause;
    private String dD;
    private String eE;
    private String fF;
    private String gG;
    private String hH;
    private String iI;
    private String jJ;
    private String kK;
    private String lL;
    private String mM;
    private String nN;
    private String oO;

    /**
     * Each getter returns the stored reference directly; an unset property reads as null.
     */
    public String getAA() {
        return this.aA;
    }

    public String getBB() {
        return this.bB;
    }

    public String getCC() {
        return this.cC;
    }

    public String getClause() {
        return this.clause;
    }

    public String getDD() {
        return this.dD;
    }

    public String getEE() {
        return this.eE;
    }

    public String getFF() {
        return this.fF;
    }

    public String getGG() {
        return this.gG;
    }

    public String getHH() {
        return this.hH;
    }

    public String getII() {
        return this.iI;
    }

    public String getJJ() {
        return this.jJ;
    }

    public String getKK() {
        return this.kK;
    }

    public String getLL() {
        return this.lL;
    }

    public String getMM() {
        return this.mM;
    }

    public String getNN() {
        return this.nN;
    }

    public String getOO() {
        return this.oO;
    }

    /**
     * Each setter overwrites the previous value without checks, so passing null clears the
     * property.
     */
    public void setAA(String aA) {
        this.aA = aA;
    }

    public void setBB(String bB) {
        this.bB = bB;
    }

    public void setCC(String cC) {
        this.cC = cC;
    }

    public void setClause(String clause) {
        this.clause = clause;
    }

    public void setDD(String dD) {
        this.dD = dD;
    }

    public void setEE(String eE) {
        this.eE = eE;
    }

    public void setFF(String fF) {
        this.fF = fF;
    }

    public void setGG(String gG) {
        this.gG = gG;
    }

    public void setHH(String hH) {
        this.hH = hH;
    }

    public void setII(String iI) {
        this.iI = iI;
    }

    public void setJJ(String jJ) {
        this.jJ = jJ;
    }

    public void setKK(String kK) {
        this.kK = kK;
    }

    public void setLL(String lL) {
        this.lL = lL;
    }

    public void setMM(String mM) {
        this.mM = mM;
    }

    public void setNN(String nN) {
        this.nN = nN;
    }

    public void setOO(String oO) {
        this.oO = oO;
    }
}
