/*
 * Key names and operation values for Mongo CRUD requests and their results. The table key also has
 * an RFH2 form, "usr.mqaCRUDTable", built from the shared RFH_PREFIX.
 */
package com.alvero.contracts.mongo_crud;

import static com.alvero.contracts.core.MQAConstants.RFH_PREFIX;

public class MongoCRUDConstants {
	// user custom operation fields
	public static final String MONGO_CRUD_TABLE = "mqaCRUDTable";
	/**
	 * Custom operation fields naming the target table, the operation, the upsert flag, the
	 * documents and reply handling.
	 */
	public static final String MONGO_CRUD_OPERATION = "mqaCRUDOperation";
	public static final String MONGO_CRUD_UPSERT = "mqaCRUDUpsert";
	public static final String MONGO_CRUD_DOCUMENTS = "documents";
	public static final String MONGO_CRUD_RESPONSE = "mqaCRUDResponse";
	public static final String MONGO_CRUD_REPLY = "mqaCRUDReply";

	/**
	 * Request section names and the single-document operation values.
	 */
	public static final String MONGO_CRUD_FILTER = "filter";
	public static final String MONGO_CRUD_UPDATE = "update";
	public static final String MONGO_CRUD_DELETE = "delete";
	public static final String MONGO_CRUD_INSERT = "insert";
	public static final String MONGO_CRUD_READ = "read";

	/**
	 * Bulk variants of the insert, update and delete operation values.
	 */
	public static final String MONGO_CRUD_INSERT_MANY = "insertMany";
	public static final String MONGO_CRUD_UPDATE_MANY = "updateMany";
	public static final String MONGO_CRUD_DELETE_MANY = "deleteMany";

	/**
	 * Operation value for a GridFS insert.
	 */
	public static final String MONGO_CRUD_INSERT_GRID_FS = "insertGFS";

	// internally defined
	public static final String MONGO_CRUD_TABLE_RFH = RFH_PREFIX + MONGO_CRUD_TABLE;

	// readbacks
	public static final String MONGO_CRUD_RESULT_INSERTED = "inserted";
	/**
	 * Result count keys, plus "ids" for the returned identifiers.
	 */
	public static final String MONGO_CRUD_RESULT_UPDATED = "updated";
	public static final String MONGO_CRUD_RESULT_DELETED = "deleted";
	public static final String MONGO_CRUD_RESULT_MATCHED = "matched";
	public static final String MONGO_CRUD_RESULT_IDS = "ids";

}
