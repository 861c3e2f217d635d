package com.alvero.contracts.mongo_crud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The outcome of a CRUD call: a return code, the errors met and the result values under the
 * MongoCRUDConstants.MONGO_CRUD_RESULT_* keys.
 */
public class MongoCRUDResult {

	public int ReturnCode;
	public List<String> Errors = new ArrayList<String>();
	public Map<String, Object> Results = new LinkedHashMap<String, Object>();
}
