/*
 * Names an owner by a type text and an id text; entity builds an owner of kind entity for an
 * entity type.
 */
package com.alrito.common.layout;

import java.io.Serializable;

/** Whose preferences (layouts, views) these are: an entity type's, a user's... */
public class Owner implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ownerType;
	private String ownerId;

	public Owner() {
	}

	public Owner(String ownerType, String ownerId) {
		this.ownerType = ownerType;
		this.ownerId = ownerId;
	}

	public static Owner entity(String entityType) {
		return new Owner("entity", entityType);
	}

	public String getOwnerType() {
		return ownerType;
	}

	public String getOwnerId() {
		return ownerId;
	}

	@Override
	public String toString() {
		// Joins type and id with a colon, so entity("Item") prints entity:Item, and a missing part
		// prints as null.
		return ownerType + ":" + ownerId;
	}
}
