/*
 * Operation transfer object that gathers its fifteen used-with-operation flags into one ordered
 * list, so callers can loop over them by position instead of calling each getter.
 */
package com.alrito.modules.joborder.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOOperation extends GeneratedDTOJOOperation implements Serializable{
	
	
	
	public List<Boolean> fetchUsedWithOperationsList(){
		// Index 0 holds flag 1 and index 14 holds flag 15; Arrays.asList returns a fixed-size
		// list, so set works but add or remove throws UnsupportedOperationException.
		return Arrays.asList(getUsedWithOperation1(),getUsedWithOperation2(),getUsedWithOperation3(),getUsedWithOperation4(),
				getUsedWithOperation5(),getUsedWithOperation6(),getUsedWithOperation7(),getUsedWithOperation8(),
				getUsedWithOperation9(),getUsedWithOperation10(),getUsedWithOperation11(),getUsedWithOperation12()
				,getUsedWithOperation13(),getUsedWithOperation14(),getUsedWithOperation15());
		
	}

}
