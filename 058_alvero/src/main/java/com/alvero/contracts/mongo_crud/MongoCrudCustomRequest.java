package com.alvero.contracts.mongo_crud;

import org.bson.Document;

/**
 * A custom CRUD request: the table, the operation and the request document, whose sections are
 * named by MongoCRUDConstants.
 */
public class MongoCrudCustomRequest {

	public String Table;
	public String Operation;
	public Document Request;
}
