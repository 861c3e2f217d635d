/*
 * Builds BoomiExecution snapshots from the execution task the Boomi engine reports as current, and
 * exposes that task's document metadata and process properties. parseExecution reads the task,
 * pulls its private execution record and current shape by reflection, derives the step, job and
 * transaction names, then copies counts and atom details from the record. The remaining methods
 * are thin wrappers over ExecutionUtil and the current task; initialize and close do nothing, so
 * no call order is required.
 */
package com.alvero.boomi.logging;

import com.boomi.connector.api.OperationResponse;
import com.boomi.connector.generic.TrackedBaseData;
import com.boomi.execution.ExecutionCallable;
import com.boomi.execution.ExecutionManager;
import com.boomi.execution.ExecutionRecord;
import com.boomi.execution.ExecutionTask;
import com.boomi.execution.ExecutionUtil;
import com.boomi.process.shape.ConnectorShape;
import com.boomi.store.BaseData;
import com.boomi.store.MetaData;
import com.alvero.boomi.core.BoomiEngineConstants;
import com.alvero.contracts.boomi.BoomExecutionShape;
import com.alvero.contracts.boomi.BoomiExecution;
import com.alvero.contracts.boomi.BoomiUtils;
import com.alvero.contracts.boomi.IBoomiExecution;
import com.alvero.contracts.core.FeatureLevel;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.FieldUtils;

@FeatureLevel(1)

public class BoomiLibExecution implements IBoomiExecution {

	/**
	 * Stamped on every execution that parseExecution returns.
	 */
	private static final String VERSION = "02.00.01-adv";
	
	@Override
	public void initialize(Object context) throws Exception {

	}

	@Override
	public Map<String, String> getDocumentMetaData(Object doc, int sourceType, int trackType) {
		// getDocumentProperties returns null for unsupported type pairs or missing metadata; the
		// map then stays empty rather than null.
		Properties props = getDocumentProperties(doc, sourceType, trackType);
		Map<String, String> metaData = new HashMap<String, String>();
		
		if (props != null) {
			for (String key : props.stringPropertyNames()) {
				String value = props.getProperty(key);
				metaData.put(key, value);
			}
		}
		
		return metaData;
	}

	@Override
	public Properties getDocumentProperties(Object doc, int sourceType, int trackType) {
		// doc must be a TrackedBaseData; any other object fails this cast with ClassCastException.
		BaseData baseData = ((TrackedBaseData) doc).getBaseData();
		 // Only two pairs are handled: (0,0) reads the base track metadata and (1,0) the connector
		 // track metadata; every other combination returns null.
		 if (sourceType == 0 && trackType == 0) {
			 
			  MetaData metadata = BaseData.getMetaData(baseData.getMetaData(), MetaData.SourceType.BASE, MetaData.DataType.TRACK);
			  
			  Properties properties = null;
	            if (metadata != null) {
	               properties = metadata.getAsProperties();
	            }
	            
	            return properties;
	         } else if (sourceType == 1 && trackType == 0) {
	        	 
	            MetaData metadata = BaseData.getMetaData(baseData.getMetaData(), MetaData.SourceType.CONNECTOR, MetaData.DataType.TRACK);
	            
	            Properties properties = null;
	            if (metadata != null) {
	               properties = metadata.getAsProperties();
	            }
	            
	            return properties;
	         } else {
	            return null;
	         }
	}

	@Override
	public BoomiExecution parseExecution(Object operationContext ,Object request,Object response,Object responseMeta, Object firstDoc) throws Exception {
		
		BoomiExecution execution = null;
		ExecutionTask currentExecution =  ExecutionManager.getCurrent();
		// response must be an OperationResponse; its logger receives every warning this method
		// emits.
		OperationResponse operationResponse = (OperationResponse) response;
		Logger executionLogger = operationResponse.getLogger();
		
		// Without a current task there is nothing to describe, so parsing stops with a warning and
		// returns null.
		if (currentExecution == null) {
			executionLogger.warning("Unable to get the current execution task");
			return null;
		}
		
		ExecutionRecord executionRecord = getCurrentExecutionRecord(currentExecution, executionLogger);
		String stepName = "";
		
	
		ExecutionCallable callable = currentExecution.getCallable();
		ConnectorShape currentShape = null;
		
		try {
			// Reads the callable's private current-shape field; if the read fails, stepName stays
			// empty and later becomes "Unknown".
			currentShape = (ConnectorShape)FieldUtils.readField(callable, BoomiEngineConstants.EXECUTION_FIELD_CURRENT_SHAPE, true);
		    stepName = currentShape.getShapeLabel();
			 if (StringUtils.isEmpty(stepName) || StringUtils.isBlank(stepName)) {
	                String description = currentShape.getDescription();
	                
	                if (description == null) {
	                    description = "";
	                }
	                
	                // Fall back to the part of the description after the first ';'
	                if (!description.equalsIgnoreCase("") && description.contains(";")) {
	                    // Example: the description "Connector;Get Orders" yields "Get Orders"; the
	                    // limit of 2 keeps any later ';' inside the name.
	                    stepName = StringUtils.splitPreserveAllTokens(description, ";", 2)[1].trim();
	                }
	            }
			 
		} catch (IllegalAccessException illegal) {
			executionLogger.warning("Unable to get the current shape from the execution task: " + illegal.getMessage());
		}
		
		// Either path can leave the name blank, so this guarantees the shape always carries a
		// non-empty step name.
		if (StringUtils.isEmpty(stepName) || StringUtils.isBlank(stepName)) {
            stepName = "Unknown";
        }

	       String transactionId = BoomiUtils.parseId(currentExecution.getTrackedExecutionId());
	       String jobName = currentExecution.getProcessName();
	       String jobId = transactionId;
	       String accountID = currentExecution.getAccountId();
	       String transactionName = currentExecution.getProcessName();
	       String processId = currentExecution.getProcessId();
	       
	       // For a child process, jobId and jobName come from the parent's top-level execution,
	       // while transactionId and transactionName stay those of this task.
	       if (currentExecution.getParent() != null) {
	            jobId = BoomiUtils.parseId(currentExecution.getParent().getTopLevelExecutionId());
	            jobName = currentExecution.getParent().getProcessName();
	        }

	        execution = BoomiExecution.builder()
	                .transactionId(transactionId)
	                .jobId(jobId)
	                .processId(processId)
	                .accountId(accountID)
	                .jobName(jobName)
	                .transactionName(transactionName)
	                .startTime(executionRecord == null ? null : executionRecord.getStartTime())
	                .endTime(executionRecord == null ? null : executionRecord.getEndTime())
	                .executionMode(currentExecution.getBehavior().getMode().name())
	                .sourceName(currentExecution.getSource().name())
	                .build();
	     
	        BoomExecutionShape executionShape = BoomExecutionShape.builder()
	                .stepName(stepName)
	                .stepNo(currentExecution.getCallable().getCurrentStepNumber())
	                .build();

	        execution.setExecutionShape(executionShape);
	        
	        // Total steps is the number of references in the process component; each link is
	        // null-checked, and if any is missing totalSteps is left unset.
	        if (currentExecution.getProcessComponent() != null 
	        			&& currentExecution.getProcessComponent().getReferences() != null 
	        			&& currentExecution.getProcessComponent().getReferences().getRefs() != null) {
	        	
	        	execution.setTotalSteps(currentExecution.getProcessComponent().getReferences().getRefs().size());
	        }
	        
	        
	    // Fills counts, atom and container ids and the error text; it returns without changes when
	    // the record is null.
	    parseExecutionRecord(execution, executionRecord);
	    
	    execution.setVersion(VERSION);
		return execution;
	}

	@Override
	public void setProcessProperty(String propertyName, String propertyValue) {
		ExecutionUtil.setDynamicProcessProperty(propertyName, propertyValue, false);
	}

	@Override
	public String getProcessProperty(String propertyName) {
		return ExecutionUtil.getDynamicProcessProperty(propertyName);
	}

	@Override
	public Properties getTaskProperties(int type) {
		
		
		ExecutionTask currentExecution = ExecutionManager.getCurrent();
		// Type 0 returns the task's properties, 1 its persisted properties, and any other value
		// returns null.
		if (type == 0) {
            return currentExecution.getProperties();
        }
		
		if (type == 1) {
            return currentExecution.getPersistedProperties();
        }
		
		return null;
	}

	@Override
	public void close() throws Exception {

	}
	
	/**
	 * Reads the task's private record field by reflection; any failure is logged as a warning and
	 * null is returned instead of thrown.
	 */
	private ExecutionRecord getCurrentExecutionRecord(ExecutionTask current, Logger executionLogger) {
        ExecutionRecord record = null;
        try {
		        record = (ExecutionRecord)FieldUtils.readField(current, BoomiEngineConstants.EXECUTION_FIELD_RECORD, true);
		} catch (IllegalAccessException e) {
			executionLogger.warning("Unable to get the execution record from the current task: " + e.getMessage());
		
		}
		catch (Exception e)
       {
           executionLogger.warning("Unable to get the execution record from the current task: " + e.getMessage());
       }
        return record;
    }
	
	private void parseExecutionRecord(BoomiExecution execution, ExecutionRecord record) {

        if (record == null) {
            return;
        }

        execution.setInputCount(record.getInboundDataCount());
        execution.setOutputCount(record.getOutboundDataCount());
        execution.setErrorCount(record.getErrorDataCount());

        Map<String, String> info = new HashMap<>();
        // getStringFields fills the map passed in; the atom name and node id are then looked up by
        // their container keys and are null when absent, while atomId comes from getContainer.
        record.getStringFields(info);

        execution.setAtomId(record.getContainer());
        execution.setAtomName(info.getOrDefault(BoomiEngineConstants.EXECUTION_INFO_ATOM_ID, null));
        execution.setContainerId(info.getOrDefault(BoomiEngineConstants.EXECUTION_INFO_ATOM_NODE_ID, null));
        execution.setSupplemental(record.getError());
    }

}
