/*
 * Shared string keys for message headers, document metadata, service configuration, Mongo query
 * options and hardware stats, plus a product banner builder. Several header names come in two
 * forms, a bare name and an RFH2 form made by prefixing RFH_PREFIX. REMOVE_MQA_ERROR_HEADERS lists
 * the load-error and replay headers together; it comes from Arrays.asList, so its size is fixed
 * and add or remove throws UnsupportedOperationException.
 */
package com.alvero.contracts.core;

import java.util.Arrays;
import java.util.List;

public final class MQAConstants {
	private MQAConstants() {

	}

	/**
	 * Fallback text and separators for building or filling identifiers.
	 */
	public final static String STR_UNKNOWN = "Unknown";
	public final static String STR_DASH = "-";
	public final static String STR_UNDERSCORE = "_";
	// standard custom operation fields
	public static final String RFH_PREFIX = "usr.";
	/**
	 * Bare header names; where an RFH2 header is needed, the RFH2_ constants below hold the
	 * prefixed form, such as "usr.mqaChunkSize".
	 */
	public static final String MQA_CHUNK_SIZE = "mqaChunkSize";
	public static final String MQA_MODULE_ID = "mqaModuleId";
	public static final String MQA_MODULE = "mqaModule";
	public static final String MQA_TOPIC_NAME = "mqaTopicName";
	public static final String MQA_TRANS_DATE = "mqaTransDate";
	public static final String MQA_JOB_ID = "mqaJobId";
	public static final String MQA_DEFAULT = "DEFAULT";
	// other fields
	public static final String MQA_REPLY_QUEUE = "mqaReplyQueue";
	public static final String MQA_SOURCE_QUEUE = "mqaSourceQueue";
	public static final String MQA_REPLY_QM = "mqaReplyQM";
	public static final String MQA_MAX_MSG_SIZE = "mqaMaxMessageSize";
	public static final String MQA_REPLAY_COUNT = "mqaReplayCount";
	public static final String MQA_REPLAY_REASON = "mqaReplayReason";
	// standard non tracked docs output
	public static final String MQA_LOAD_ERROR = "mqaLoadError";
	// standard st detected error output
	public static final String MQA_LOAD_ST_ERROR = "mqaLoadSTError";
	// headers to remove
	public static final List<String> REMOVE_MQA_ERROR_HEADERS = Arrays
			.asList(MQA_LOAD_ERROR, MQA_LOAD_ST_ERROR, MQA_REPLAY_REASON, MQA_REPLAY_COUNT);
	// other fields
	public static final String MQA_DOC_ID = "mqaDocId";
	/**
	 * These document and ownership fields have no RFH2 prefixed twin here, so callers use only the
	 * bare name.
	 */
	public static final String MQA_DOC_TYPE = "mqaDocType";
	public static final String MQA_DOC_ERROR = "mqaDocError";
	public static final String MQA_TRANS_ID = "mqaTransId";
	public static final String MQA_JOB_NAME = "mqaJobName";
	public static final String MQA_TRANS_NAME = "mqaTransName";
	public static final String MQA_COMP_NAME = "mqaCompName";
	public static final String MQA_COMP_ID = "mqaCompId";
	public static final String MQA_DEPT_NAME = "mqaDeptName";
	public static final String MQA_DEPT_ID = "mqaDeptId";
	public static final String MQA_SLA_CLASS = "mqaSLAClass";
	public static final String META_DATA_LOWER = "metadata";
	/**
	 * Prefix for metadata keys, "metadata.", built from META_DATA_LOWER so that the two always
	 * agree.
	 */
	public static final String META_DATA_PROPERTY = META_DATA_LOWER + ".";
	// file fields
	public static final String MQA_FILE_DESCRIPTION = "description";
	public static final String MQA_FILE_NAME = "filename";
	public static final String MQA_FILE_BINARY = "binary";
	public static final String MQA_FILE_ENCODING = "encoding";
	public static final String MQA_FILE_ENCODING_BASE64 = "base64";
	public static final String MQA_EDI_DOCTYPE = "docType";

	// RFH2 specific versions
	public static final String RFH2_MQA_REPLAY_COUNT = RFH_PREFIX + MQA_REPLAY_COUNT;
	/**
	 * Each value is RFH_PREFIX joined to the bare name, e.g. "usr.mqaReplayReason", so renaming a
	 * bare constant also renames its RFH2 form.
	 */
	public static final String RFH2_MQA_REPLAY_REASON = RFH_PREFIX + MQA_REPLAY_REASON;
	public static final String RFH2_MQA_LOAD_ERROR = RFH_PREFIX + MQA_LOAD_ERROR;
	public static final String RFH2_MQA_LOAD_ST_ERROR = RFH_PREFIX + MQA_LOAD_ST_ERROR;
	public static final String RFH2_MQA_CHUNK_SIZE = RFH_PREFIX + MQA_CHUNK_SIZE;
	public static final String RFH2_MQA_MODULE_ID = RFH_PREFIX + MQA_MODULE_ID;
	public static final String RFH2_MQA_MODULE = RFH_PREFIX + MQA_MODULE;
	public static final String RFH2_MQA_REPLY_QUEUE = RFH_PREFIX + MQA_REPLY_QUEUE;
	public static final String RFH2_MQA_REPLY_QM = RFH_PREFIX + MQA_REPLY_QM;
	public static final String RFH2_MQA_MAX_MSG_SIZE = RFH_PREFIX + MQA_MAX_MSG_SIZE;

	// internal topic
	public static final String MQA_TOPIC = "mqa_top";

	/**
	 * Key names for a Mongo document id and for the limit, sort and projection options of a query.
	 */
	public static final String MONGO_ID_FIELD = "_id";
	public static final String MONGO_LIMIT = "limit";
	public static final String MONGO_SORT = "sort";
	public static final String MONGO_PROJECT = "project";

	/**
	 * Keys read from a service configuration, covering thread count, queues, connection details
	 * and credentials.
	 */
	public static final String SVC_CONFIG_THREADS = "threads";
	public static final String SVC_CONFIG_HEADERS = "headers";
	public static final String SVC_CONFIG_FUNCTION = "function";
	public static final String SVC_CONFIG_QUEUE = "queue";
	public static final String SVC_CONFIG_ERRORS = "errors";
	public static final String SVC_CONFIG_REPLY = "reply";
	public static final String SVC_CONFIG_PORT = "port";
	public static final String SVC_CONFIG_HOST = "host";
	public static final String SVC_CONFIG_USER = "user";
	public static final String SVC_CONFIG_SERVER = "server";
	public static final String SVC_CONFIG_PASSWORD = "password";
	public static final String SVC_CONFIG_API_TOKEN = "api_token";
	public static final String SVC_CONFIG_OPTIONS = "options";

	private static final String COMPANY = "Example Software Ltd";
	private static final String COPYRIGHT = "\r\nCopyright " + '\u00a9' + " 2008 " + COMPANY
			+ " and associated Companies - All rights reserved\r\nAll other libraries in use copyright their respective owners";

	public static String getProductInfo(String serviceName, String version) {
		return serviceName + "v." + version + COPYRIGHT;
	}

	/**
	 * Labels for drive and memory figures, giving total, free and used amounts.
	 */
	public static final String HARDWARE_DRIVE = "DRIVE";
	public static final String HARDWARE_MEM = "MEM";
	public static final String HARDWARE_TOTAL = "TOTAL";
	public static final String HARDWARE_FREE = "FREE";
	public static final String HARDWARE_USED = "USED";

	public static final String HARDWARE_MAX = "MAX";
}
