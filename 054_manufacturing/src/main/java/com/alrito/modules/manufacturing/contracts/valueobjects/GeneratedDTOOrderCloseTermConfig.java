/*
 * Carries the settings an order-close term configuration adds to DTOTermConfig: one Boolean
 * switch, five DTOInvEffectConfig groups and three entity references. Every field is reached only
 * through its own getter and setter, with no checks or defaults. JAXB binds the XML through those
 * pairs because access is PROPERTY. The class is abstract, so the values live on a subclass
 * instance.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOOrderCloseTermConfig extends DTOTermConfig implements Serializable{
	/**
	 * This is a boxed Boolean, so it has three states: null when never set, true or false.
	 * Unboxing a null here throws NullPointerException, so a reader must treat null separately
	 * from false.
	 */
	private Boolean doNotUpdateAccountingEffectsWithActualValues;
	/**
	 * The setters store the passed DTOInvEffectConfig objects without copying them. A change made
	 * later to the object a caller passed in therefore shows through this DTO's getters as well.
	 */
	private DTOInvEffectConfig config;
	private DTOInvEffectConfig materialConfig;
	private DTOInvEffectConfig primeConfig;
	private DTOInvEffectConfig resTimeConfig;
	private DTOInvEffectConfig resValueConfig;
	private EntityReferenceData deviationCredit;
	private EntityReferenceData deviationDebit;
	private EntityReferenceData overhead;
	
	//getters
	public Boolean getDoNotUpdateAccountingEffectsWithActualValues(){
		return doNotUpdateAccountingEffectsWithActualValues;
	}
	public DTOInvEffectConfig getConfig(){
		return config;
	}
	public DTOInvEffectConfig getMaterialConfig(){
		return materialConfig;
	}
	public DTOInvEffectConfig getPrimeConfig(){
		return primeConfig;
	}
	public DTOInvEffectConfig getResTimeConfig(){
		return resTimeConfig;
	}
	public DTOInvEffectConfig getResValueConfig(){
		return resValueConfig;
	}
	public EntityReferenceData getDeviationCredit(){
		return deviationCredit;
	}
	public EntityReferenceData getDeviationDebit(){
		return deviationDebit;
	}
	public EntityReferenceData getOverhead(){
		return overhead;
	}
	
	//setters
	public void setConfig(DTOInvEffectConfig _config){
		config = _config;
	}
	public void setDeviationCredit(EntityReferenceData _deviationCredit){
		deviationCredit = _deviationCredit;
	}
	public void setDeviationDebit(EntityReferenceData _deviationDebit){
		deviationDebit = _deviationDebit;
	}
	public void setDoNotUpdateAccountingEffectsWithActualValues(Boolean _doNotUpdateAccountingEffectsWithActualValues){
		doNotUpdateAccountingEffectsWithActualValues = _doNotUpdateAccountingEffectsWithActualValues;
	}
	public void setMaterialConfig(DTOInvEffectConfig _materialConfig){
		materialConfig = _materialConfig;
	}
	public void setOverhead(EntityReferenceData _overhead){
		overhead = _overhead;
	}
	public void setPrimeConfig(DTOInvEffectConfig _primeConfig){
		primeConfig = _primeConfig;
	}
	public void setResTimeConfig(DTOInvEffectConfig _resTimeConfig){
		resTimeConfig = _resTimeConfig;
	}
	public void setResValueConfig(DTOInvEffectConfig _resValueConfig){
		resValueConfig = _resValueConfig;
	}


}
