/*
 * Lets callers read an operation sequence and assign the next one.
 */
package com.alrito.modules.manufacturing.contracts.details;

public interface DTOIHasOperationSeq {

	Integer operationSeq();

	void setOpSeq(Integer nextSeq);

}
