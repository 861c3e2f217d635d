/*
 * Carries the input to a job-document copy: a reference to the source document in fromDoc and the
 * target kind as a String in toType. JAXB binds both through their getters and setters, and
 * neither is checked for null here.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCJobDocumentCopierRequest 
 implements Serializable
{

 private EntityReferenceData fromDoc;     
 private String toType;  

 public  EntityReferenceData getFromDoc() {
     return  fromDoc  ;
 }

 public  String getToType() {
     return  toType  ;
 }

 public  void setFromDoc(EntityReferenceData param) {
      fromDoc = param ;
 }

 public  void setToType(String param) {
      toType = param ;
 }
}
