package com.alrito.common;

/** An entity's record. */
public interface IBaseEntityDTO {

	String getId();

	String getCode();

	String getEntityType();
}
