/*
 * Carries three nullable BigDecimal percentages for a tender, for equipment, labor and operation,
 * each a private field with a getter that returns it and a setter that replaces it;
 * DTOMCTenderValues is the concrete type built from it.
 */
package com.alrito.modules.mc.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access binds each getter/setter pair, so the three values appear in XML only through
 * their accessors.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCTenderValues implements Serializable {
  
    private java.math.BigDecimal equipmentUpdatePercent;
    
    private java.math.BigDecimal laborUpdatePercent;
    
    private java.math.BigDecimal operationUpdatePercent;
  
  
    public java.math.BigDecimal getEquipmentUpdatePercent() {
        return equipmentUpdatePercent;
    }
    
    public java.math.BigDecimal getLaborUpdatePercent() {
        return laborUpdatePercent;
    }
    
    public java.math.BigDecimal getOperationUpdatePercent() {
        return operationUpdatePercent;
    }
                
    
    /**
     * Stored without range or scale checks; null clears the value.
     */
    public void setEquipmentUpdatePercent(java.math.BigDecimal equipmentUpdatePercent) {
        this.equipmentUpdatePercent = equipmentUpdatePercent;
    }
    
    public void setLaborUpdatePercent(java.math.BigDecimal laborUpdatePercent) {
        this.laborUpdatePercent = laborUpdatePercent;
    }
    
    public void setOperationUpdatePercent(java.math.BigDecimal operationUpdatePercent) {
        this.operationUpdatePercent = operationUpdatePercent;
    }
                        
            
}
