/*
 * Package-private holder for an integer return code and an error list.
 */
package com.alvero.contracts.mongo_crud;

import java.util.List;

class MongoCRUDStatus {
	public int ReturnCode;
	public List<String> Errors;
}
