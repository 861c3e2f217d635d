/*
 * Operations a Mongo CRUD handler exposes: access to the client, database and named collections,
 * plus insert, read, update and GridFS insert calls that each record their outcome in a
 * MongoCRUDResult passed in by the caller.
 */
package com.alvero.contracts.mongo_crud;

import com.mongodb.MongoClient;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import java.util.Map;

import org.bson.Document;

public interface IMongoCrudProcessor {
	public MongoClient getMongoConnection();

	public MongoDatabase getMongoDatabase();

	public MongoCollection<?> getMongoCollection(String collectionName) throws Exception;

	public Map<String, Object> parseGridFSProperties() throws Exception;

	public String getCollectionName() throws Exception;

	/**
	 * gfs_properties has the same map type that parseGridFSProperties returns.
	 */
	public void insertGridFSCollection(Document doc, MongoCRUDResult result, Map<String, Object> gfs_properties)
			throws Exception;

	public void updateCollection(Document filter, MongoCRUDResult result, MongoCollection<?> col, String operation)
			throws Exception;

	public void readCollection(Document filter, MongoCRUDResult result, MongoCollection<?> col) throws Exception;

	public void insertCollection(Document docs, MongoCRUDResult result, MongoCollection<?> col) throws Exception;

	/**
	 * Two release calls exist, a normal cleanup and a forced one.
	 */
	public void cleanup();

	public void forceCleanup();
}
