/*
 * Queues supply-chain document lines for saving into an already committed document in the
 * background, and reports progress and failures back to the GUI. Each added entry is stored under
 * its document type and triggers one task on that type's single-thread executor. The task takes
 * every queued entry of one document, merges their lines into one DTO and sends it through the
 * utility web service. When a batch of several entries fails, its entries are retried line by
 * line, and entries that still fail go to a restore list from which their lines are later put back
 * into the document's details. Where two locks are held together, LOCK_FOR_DOCS_SAVER is always
 * taken before LOCK_FOR_LINE_BY_LINE, and per-document failed and remaining counts reach the GUI
 * as pending results and through a registered refresher.
 */
package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.arePairsEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.findRefById;
import static com.alrito.specialserialization.FlatObjectUtilies.createFlatObject;

import com.google.common.collect.Streams;
import com.google.common.html.HtmlEscapers;
import com.alrito.common.Pair;
import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.enums.AutoSaveBehavior;
import com.alrito.modules.supplychain.contracts.DTOAsyncSaveResponse;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.specialserialization.ReflectionUtils;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BasicSCDocumentsAsyncSaveUtils {

	/**
	 * One queued request to add lines to one document; entries with the same entity type and id
	 * are saved together in one batch.
	 */
	private static class DocsSaverQueueInfo {
		private final String entityType;
		private final String id;
		private final String code;
		private final String pendingTaskId;
		private final List<DTOBasicSCDocumentLine> lines;
		private final SendRequest<FlatObject> request;
		/**
		 * Set only when a line-by-line save reports this entry as failed, from the id the service
		 * returned; the count lookups match a document by this id or by id.
		 */
		private String generatedDocId;
		/**
		 * Creation time of the entry, used to prune restore entries after 22 hours and shown in
		 * the printed report.
		 */
		private final long submittedOn = System.currentTimeMillis();

		public DocsSaverQueueInfo(SendRequest<FlatObject> request, String entityType, String id, String code, String pendingTaskId,
				List<DTOBasicSCDocumentLine> lines) {
			this.entityType = entityType;
			this.id = id;
			this.code = code;
			this.pendingTaskId = pendingTaskId;
			this.lines = lines;
			// Each line is stamped with the pending task id as its batch id; saveLineByLine later
			// finds failed entries by looking this id up in the service's failed batches. The line
			// objects themselves are changed, not copies.
			CollectionsUtility.setInDetails(this.lines, DTOBasicSCDocumentLine::setAsyncAutoSaveBatchId, pendingTaskId);
			this.request = request;
		}

		public String getGeneratedDocId() {
			return generatedDocId;
		}

		public void setGeneratedDocId(String generatedDocId) {
			this.generatedDocId = generatedDocId;
		}

		public String getEntityType() {
			return entityType;
		}

		public String getId() {
			return id;
		}

		public String getPendingTaskId() {
			return pendingTaskId;
		}

		public List<DTOBasicSCDocumentLine> getLines() {
			return lines;
		}

		public SendRequest<FlatObject> getRequest() {
			return request;
		}

		/**
		 * True for entries of the same document, which saveNext collects into one batch.
		 */
		public boolean matched(DocsSaverQueueInfo other) {
			return arePairsEqual(entityType, other.entityType, id, other.id);
		}

		/**
		 * Matches on entity type and id only, not on generatedDocId.
		 */
		public boolean relatedToEntity(EntityReferenceData entity) {
			return arePairsEqual(entityType, entity.getEntityType(), id, entity.getId());
		}
	}

	private static final Object LOCK_FOR_DOCS_SAVER = new Object();
	/**
	 * One single-thread scheduled executor per document type, so batches of one type are saved one
	 * after another while different types can run in parallel.
	 */
	private static final ConcurrentHashMap<String, ScheduledExecutorService> DOCS_SAVER_EXEC = new ConcurrentHashMap<>();
	/**
	 * Entries waiting to be saved, per document type, in the order they were added.
	 */
	private static final ConcurrentHashMap<String, List<DocsSaverQueueInfo>> DOCS_SAVER_QUEUE = new ConcurrentHashMap<>();
	/**
	 * Entries whose lines are inside a web service call, of every type, whether in a batch or a
	 * line-by-line retry; counted as remaining, and used by saveNext to hold back further batches
	 * of the same document.
	 */
	private static final List<DocsSaverQueueInfo> DOC_SAVER_BEING_SAVED = new ArrayList<>();

	private static final Object LOCK_FOR_LINE_BY_LINE = new Object();
	/**
	 * Separate single-thread executor per type for delayed line-by-line retries, so these retries
	 * do not occupy the batch executor.
	 */
	private static final ConcurrentHashMap<String, ExecutorService> LINE_BY_LINE_DOCS_SAVER_EXEC = new ConcurrentHashMap<>();
	/**
	 * Delayed retries per type; each pair holds the first entry, whose request is sent, and every
	 * entry of the failed batch.
	 */
	private static final ConcurrentHashMap<String, List<Pair<DocsSaverQueueInfo, List<DocsSaverQueueInfo>>>> LINE_BY_LINE_DOCS_SAVER_QUEUE = new ConcurrentHashMap<>();

	private static final Object LOCK_FOR_DOCS_TO_RESTORE = new Object();
	/**
	 * Entries whose save failed, kept until restored into a document or until 22 hours after they
	 * were submitted.
	 */
	private static final List<DocsSaverQueueInfo> DOC_SAVER_TO_RESTORE_QUEUE = new ArrayList<>();

	/**
	 * Queues the lines under the document's type and submits an immediate save task. The queue
	 * lock is released before submission, so the task may run at once.
	 */
	public static void addLineToDocumentInBackground(SendRequest<FlatObject> request, List<DTOBasicSCDocumentLine> lines, String docType,
			String docId, String docCode, String pendingTaskId) {
		synchronized (LOCK_FOR_DOCS_SAVER) {
			DOCS_SAVER_QUEUE.computeIfAbsent(docType, dt -> new ArrayList<>())
					.add(new DocsSaverQueueInfo(request, docType, docId, docCode, pendingTaskId, lines));
		}
		// One task is submitted per added entry and each task saves at most one document's group,
		// so extra tasks that find the queue empty return at once.
		submitDocsSaverQueueTask(docType);
	}

	/**
	 * The term's generateOrUpdateDocAsyncWithAction flag must be set and at most one line may be
	 * involved. With no configured field id, a change from the quantity field qualifies; otherwise
	 * the configured field id must equal the context's field id. Example: flag on, one line, no
	 * field configured and fromQtyField true gives true; two lines give false whatever the field.
	 */
	public static boolean shouldCallAsyncGenerateOrUpdate(ActionContext context, boolean fromQtyField, int linesSize) {
		if (isFalseOrNull((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.generateOrUpdateDocAsyncWithAction")))
			return false;
		if (linesSize > 1)
			return false;
		String asyncField = (String) ActionContextUtils.getTermCachedField(context, "termConfig.asyncWithActionFieldId");
		if (isEmptyOrNull(asyncField) && fromQtyField)
			return true;
		return areEqual(asyncField, context.getFieldId());
	}

	/**
	 * Sums the line counts of restore entries whose generated or own id matches. Example: two
	 * failed entries of 3 and 1 lines give 4.
	 */
	private static int calcFailedCountOfDocument(String id) {
		synchronized (LOCK_FOR_DOCS_TO_RESTORE) {
			if (isEmptyOrNull(DOC_SAVER_TO_RESTORE_QUEUE))
				return 0;
			var failed = DOC_SAVER_TO_RESTORE_QUEUE.stream()
					.filter(i -> isAnyEqualToFirst(id, i.getGeneratedDocId(), i.getId())).toList();
			return failed.stream().map(DocsSaverQueueInfo::getLines).mapToInt(Collection::size).sum();
		}
	}

	/**
	 * Same sum over entries currently in a save call; used only by the printed report.
	 */
	private static int calcAsyncBeingSavedCountOfDocument(String id) {
		synchronized (LOCK_FOR_DOCS_SAVER) {
			if (isEmptyOrNull(DOC_SAVER_BEING_SAVED))
				return 0;
			var beingSaved = DOC_SAVER_BEING_SAVED.stream().filter(i -> isAnyEqualToFirst(id, i.getGeneratedDocId(), i.getId())).toList();
			return beingSaved.stream().map(DocsSaverQueueInfo::getLines).mapToInt(Collection::size).sum();
		}
	}

	/**
	 * Lines not yet confirmed saved: queued entries, entries being saved, and entries waiting in
	 * the delayed line-by-line queue. The two locks are taken one after the other, not nested, so
	 * the total may combine two moments. A delayed pair leaves the line-by-line queue in the same
	 * locked step that puts its entries into the being-saved list, so no entry is counted twice.
	 */
	private static int calcAsyncRemainingCountOfDocument(String id) {
		int remainingCount;
		synchronized (LOCK_FOR_DOCS_SAVER) {
			var list = DOCS_SAVER_QUEUE.values().stream().flatMap(Collection::stream).toList();
			if (isEmptyOrNull(list))
				list = List.of();
			var remaining = Streams.concat(list.stream(), DOC_SAVER_BEING_SAVED.stream())
					.filter(i -> isAnyEqualToFirst(id, i.getGeneratedDocId(), i.getId())).toList();
			remainingCount = remaining.stream().map(DocsSaverQueueInfo::getLines).mapToInt(Collection::size).sum();
		}
		synchronized (LOCK_FOR_LINE_BY_LINE) {
			var lineByLine = LINE_BY_LINE_DOCS_SAVER_QUEUE.values().stream().flatMap(Collection::stream).map(Pair::getY)
					.flatMap(Collection::stream).toList();
			var savingInLineByLine = lineByLine.stream().filter(i -> isAnyEqualToFirst(id, i.getGeneratedDocId(), i.getId())).toList();
			remainingCount += savingInLineByLine.stream().map(DocsSaverQueueInfo::getLines).mapToInt(Collection::size).sum();
		}
		return remainingCount;
	}

	/**
	 * Set on the first submission so later submissions skip registering the refresher.
	 */
	private static boolean registeredRefresher = false;

	/**
	 * Fills the transient async fields of a document. A FlatObject qualifies only if its entity
	 * type maps to a DTO class assignable to DTOBasicSCDocument, and other object types are
	 * ignored. hasAsyncErrors is true exactly when the failed count is above zero.
	 */
	private static final Consumer<Object> refresher = o -> {
		if (!(o instanceof FlatObject) && !(o instanceof DTOBasicSCDocument))
			return;
		if (o instanceof FlatObject flatObject) {
			Class c = DTOClassCalculator.getDTOClassFor(Fields.entityType(flatObject));
			if (c == null || !DTOBasicSCDocument.class.isAssignableFrom(c))
				return;
			int failedCount = calcFailedCountOfDocument(Fields.id(flatObject));
			int remainingCount = calcAsyncRemainingCountOfDocument(Fields.id(flatObject));
			flatObject.set("asyncErrorsCount", failedCount);
			flatObject.set("asyncRemainingCount", remainingCount);
			flatObject.set("hasAsyncErrors", failedCount > 0);
		} else {
			DTOBasicSCDocument doc = (DTOBasicSCDocument) o;
			int failedCount = calcFailedCountOfDocument(doc.getId());
			int remainingCount = calcAsyncRemainingCountOfDocument(doc.getId());
			doc.setAsyncErrorsCount(failedCount);
			doc.setAsyncRemainingCount(remainingCount);
			doc.setHasAsyncErrors(failedCount > 0);
		}
	};

	private static void submitDocsSaverQueueTask(String docType) {
		if (!registeredRefresher) {
			registeredRefresher = true;
			ActionContextUtils.addGuiTransientFieldsRefresher(refresher);
		}
		scheduleSaveNext(docType, true);
	}

	/**
	 * Runs saveNext at once, or one second later when rightNow is false; the delay is used when
	 * every queued document is busy, so the executor polls instead of spinning.
	 */
	private static void scheduleSaveNext(String docType, boolean rightNow) {
		var service = DOCS_SAVER_EXEC.computeIfAbsent(docType,
				dt -> Executors.newSingleThreadScheduledExecutor(Thread.ofVirtual().name("Supply Chain Async Doc Saver - " + dt).factory()));
		if (rightNow)
			service.submit(() -> saveNext(docType));
		else
			service.schedule(() -> saveNext(docType), 1, TimeUnit.SECONDS);
	}

	/**
	 * Saves one document's group of queued entries. Under the queue lock it picks the first usable
	 * entry, takes every queued entry of that document and moves them to the being-saved list; the
	 * web service call then runs outside any lock.
	 */
	private static void saveNext(String docType) {
		DocsSaverQueueInfo request;
		List<DocsSaverQueueInfo> linesToAdd;
		synchronized (LOCK_FOR_DOCS_SAVER) {
			List<DocsSaverQueueInfo> queue = DOCS_SAVER_QUEUE.get(docType);
			// An empty queue means earlier tasks already took its entries.
			if (queue.isEmpty()) {
				return;
			}
			List<String> lineByLine;
			synchronized (LOCK_FOR_LINE_BY_LINE) {
				// lineByLine holds document ids, not lines: those of pending delayed retries and
				// of entries currently being saved for this type.
				lineByLine = Streams.concat(LINE_BY_LINE_DOCS_SAVER_QUEUE.computeIfAbsent(docType, dt -> new ArrayList<>()).stream().map(Pair::getY)
						.flatMap(Collection::stream), DOC_SAVER_BEING_SAVED.stream().filter(i -> areEqual(i.getEntityType(), docType)))
						.map(DocsSaverQueueInfo::getId).toList();
			}
			// Entries whose document id is still waiting in, or being retried from, the line-by-line queue are skipped, so
			// a document is never saved in a batch while its earlier lines are being retried one
			// at a time.
			request = queue.stream().filter(i -> !lineByLine.contains(i.getId())).findFirst().orElse(null);
			// Every queued document is busy, so the task tries again in one second.
			if (request == null) {
				scheduleSaveNext(docType, false);
				return;
			}
			// Example: queue A1, B1, A2 with A free gives the batch A1, A2, leaving B1 for a later
			// task.
			linesToAdd = queue.stream().filter(request::matched).collect(Collectors.toList());
			DOC_SAVER_BEING_SAVED.addAll(linesToAdd);
			queue.removeAll(linesToAdd);
		}
		if (isEmptyOrNull(linesToAdd))
			return;
		boolean handedToDelayedTask = false;
		try {
			// The merged lines travel in the first entry's request; the other entries' requests
			// are not sent.
			addLinesToRequest(request, linesToAdd);
			SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
			ws.addAsyncLineToAutoGeneratedDocument(request.getRequest());
			// Removed before counts are reported, so the remaining count no longer includes the
			// saved lines.
			synchronized (LOCK_FOR_DOCS_SAVER) {
				DOC_SAVER_BEING_SAVED.removeAll(linesToAdd);
			}
			for (DocsSaverQueueInfo info : linesToAdd) {
				GUIActionResult result = GUIActionResult.create();
				updateAsyncCounts(info, result);
			}
		} catch (Exception e) {
			// When a batch of several lines fails, retry the lines one by one so only the faulty ones are reported
			if (linesToAdd.size() > 1) {
				int sizeOfDocsSaveQueue;
				synchronized (LOCK_FOR_DOCS_SAVER) {
					sizeOfDocsSaveQueue = DOCS_SAVER_QUEUE.get(docType).size();
				}
				// Example: with 3 or fewer entries still queued for this type, the retry runs here
				// on the batch executor; with 4 or more it goes to the delayed executor so the
				// queued batches can proceed.
				boolean immediatelySaveLineByLine = sizeOfDocsSaveQueue <= 3;
				if (immediatelySaveLineByLine) {
					// Entries stay in the being-saved list during this retry, which holds back new
					// batches of the same document; the finally block removes them afterwards.
					saveLineByLine(request, linesToAdd);
				} else {
					// Entries leave the being-saved list before the delayed task can add them back.
					handedToDelayedTask = true;
					synchronized (LOCK_FOR_DOCS_SAVER) {
						DOC_SAVER_BEING_SAVED.removeAll(linesToAdd);
						// Called while the queue lock is held, matching the lock order used by the
						// delayed task.
						delayedSaveLineByLine(request, linesToAdd);
					}
				}
			} else {
				// A single entry cannot be split further, so it goes straight to the restore list.
				onAsyncSaveFailure(e, linesToAdd);
			}
		} finally {
			// This runs on failure too; entries handed to the delayed line-by-line task were already
			// removed, and that task adds the same entries back to the being-saved list when it starts.
			if (!handedToDelayedTask) {
				synchronized (LOCK_FOR_DOCS_SAVER) {
					DOC_SAVER_BEING_SAVED.removeAll(linesToAdd);
				}
			}
		}
	}

	/**
	 * Entries stay in the line-by-line queue from this call until the task takes them, so saveNext
	 * and the remaining count see them the whole time.
	 */
	private static void delayedSaveLineByLine(DocsSaverQueueInfo request, List<DocsSaverQueueInfo> linesToAdd) {
		synchronized (LOCK_FOR_LINE_BY_LINE) {
			LINE_BY_LINE_DOCS_SAVER_QUEUE.computeIfAbsent(request.getEntityType(), dt -> new ArrayList<>())
					.add(new Pair<>(request, linesToAdd));
		}
		LINE_BY_LINE_DOCS_SAVER_EXEC.computeIfAbsent(request.getEntityType(),
				dt -> Executors.newSingleThreadExecutor(Thread.ofVirtual().name("Supply Chain Async Doc Saver - " + dt).factory())).submit(() -> {
					Pair<DocsSaverQueueInfo, List<DocsSaverQueueInfo>> pair;
					// The pair moves to the being-saved list under both locks, so the batch saver
					// keeps skipping its document until the retry finishes.
					synchronized (LOCK_FOR_DOCS_SAVER) {
						synchronized (LOCK_FOR_LINE_BY_LINE) {
							List<Pair<DocsSaverQueueInfo, List<DocsSaverQueueInfo>>> queue = LINE_BY_LINE_DOCS_SAVER_QUEUE
									.computeIfAbsent(request.getEntityType(), dt -> new ArrayList<>());
							if (queue.isEmpty()) {
								return;
							}
							// Takes the oldest pair, not necessarily the one this task was
							// submitted for; one task is submitted per pair, so each pair is still
							// taken once.
							pair = queue.removeFirst();
							DOC_SAVER_BEING_SAVED.addAll(pair.getY());
						}
					}
					try {
						saveLineByLine(pair.getX(), pair.getY());
					} finally {
						synchronized (LOCK_FOR_DOCS_SAVER) {
							DOC_SAVER_BEING_SAVED.removeAll(pair.getY());
						}
					}
				});
	}

	/**
	 * Sends the first entry's request, whose data already holds all lines from addLinesToRequest,
	 * to the line-by-line service. An entry failed when its pending task id is in failedBatches,
	 * and the failure at the same index is reported for it. If the call itself throws, every entry
	 * is treated as failed.
	 */
	private static void saveLineByLine(DocsSaverQueueInfo first, List<DocsSaverQueueInfo> linesToAdd) {
		try {
			SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
			DTOAsyncSaveResponse data = ws.addAsyncLineToAutoGeneratedDocumentLineByLine(first.getRequest()).getData();
			for (DocsSaverQueueInfo info : linesToAdd) {
				int i = data.getFailedBatches().indexOf(info.getPendingTaskId());
				if (i >= 0) {
					// The failed entry takes the id reported by the service so the count lookups
					// can also match it by that id.
					info.setGeneratedDocId(data.getGeneratedDocId());
					NaMaServiceExcepption e = (NaMaServiceExcepption) data.getFailures().get(i);
					onAsyncSaveFailure(e, List.of(info));
				} else {
					GUIActionResult result = GUIActionResult.create();
					updateAsyncCounts(info, result);
				}
			}
		} catch (Exception e) {
			onAsyncSaveFailure(e, linesToAdd);
		}
	}

	/**
	 * Builds a DTO of the class registered for the entity type, holding only id, type and the
	 * lines of all entries in queue order, and stores it as a FlatObject in the first entry's
	 * request. Example: entries with 2 and 1 lines produce a document with 3 details.
	 */
	private static void addLinesToRequest(DocsSaverQueueInfo first, List<DocsSaverQueueInfo> linesToAdd) {
		DTOBasicSCDocument order = (DTOBasicSCDocument) ObjectCreatorUtil
				.creator(DTOClassCalculator.getDTOClassFor(first.getEntityType())).create();
		order.setId(first.getId());
		order.setEntityType(first.getEntityType());
		List<DTOBasicSCDocumentLine> details = linesToAdd.stream().map(DocsSaverQueueInfo::getLines).flatMap(Collection::stream)
				.collect(Collectors.toList());
		ReflectionUtils.setProperty(order, "details", details);
		first.getRequest().setData(createFlatObject(order));
	}

	/**
	 * Stores the document's current counts under the entry's pending task id, the same id that
	 * generateOrUpdateDocAsyncWithAction hands back as pendingResponseId.
	 */
	private static void updateAsyncCounts(DocsSaverQueueInfo info, GUIActionResult result) {
		int failedCount = calcFailedCountOfDocument(info.getId());
		int remainingCount = calcAsyncRemainingCountOfDocument(info.getId());
		result.addUpdatedValues("asyncRemainingCount", remainingCount);
		result.addUpdatedValues("asyncErrorsCount", failedCount);
		result.addUpdatedValues("hasAsyncErrors", failedCount > 0);
		ActionContextUtils.getPendingGUIActionResults().put(info.getPendingTaskId(), result);
	}

	/**
	 * Builds one failure result from the exception, preferring the service fault info when the
	 * exception carries it. Entries join the restore list before counts are computed, so the
	 * reported error count includes them.
	 */
	private static void onAsyncSaveFailure(Exception e, List<DocsSaverQueueInfo> linesToAdd) {
		GUIActionResult result = GUIActionResult.failure(Collections.singletonList(NaMaError.fromThrowable(e)));
		if (e instanceof NaMaServiceExcepption ne && ne.getFaultInfo() != null) {
			result = GUIActionResult.create().failure(ne.getFaultInfo());
		}
		synchronized (LOCK_FOR_DOCS_TO_RESTORE) {
			DOC_SAVER_TO_RESTORE_QUEUE.addAll(linesToAdd);
			final long now = System.currentTimeMillis();
			// 22 hours is 79,200,000 milliseconds, which fits in an int. Pruning uses the submit
			// time, not the failure time.
			final int _22Hours = 1000 * 60 * 60 * 22;
			DOC_SAVER_TO_RESTORE_QUEUE.removeIf(i -> now - i.submittedOn >= _22Hours);
		}
		// Each entry gets its own result carrying the shared messages and errors, flagged as an
		// error.
		for (DocsSaverQueueInfo info : linesToAdd) {
			GUIActionResult r = GUIActionResult.create();
			r.setMessages(result.getMessages());
			r.setErrors(result.getErrors());
			r.setMessageIsError(true);
			updateAsyncCounts(info, r);
		}
	}

	/**
	 * Moves every failed entry of this document out of the restore list, so each failed line is
	 * restored once, and appends its lines to details. Null lines and lines without an item are
	 * removed from details first, so details must be mutable.
	 */
	public static void restoreErrorLinesCausedByAutoGeneratedMechanism(EntityReferenceData data, List<DTOBasicSCDocumentLine> details) {
		List<DocsSaverQueueInfo> lines;
		synchronized (LOCK_FOR_DOCS_TO_RESTORE) {
			lines = DOC_SAVER_TO_RESTORE_QUEUE.stream().filter(d -> d.relatedToEntity(data)).toList();
			DOC_SAVER_TO_RESTORE_QUEUE.removeAll(lines);
		}
		details.removeIf(d -> d == null || d.fetchItem() == null);
		details.addAll(lines.stream().map(DocsSaverQueueInfo::getLines).flatMap(Collection::stream).toList());
	}

	/**
	 * For a document committed before, the lines are queued for background saving with a new
	 * pending id, the details value is sent as an empty collection and the pending id is returned
	 * to the client. Otherwise autosave is forced with save and commit and the line is added to
	 * the grid afterwards, so lines of a document not yet committed are not queued here.
	 */
	public static void generateOrUpdateDocAsyncWithAction(ActionContext context, List<DTOBasicSCDocumentLine> lines,
			ListOfGenericValues genericValues) {
		if (context.getCommittedBefore()) {
			String pendingResponseId = SequentialUUID.guiUUID();
			addLineToDocumentInBackground(new SendRequest<>(), lines, context.getEntityType(), context.getEntityId(), context.getEntityCode(),
					pendingResponseId);
			genericValues.addValue("details", FlatObjectUtilies.processCollection(new ArrayList<>(), "details"));
			genericValues.setFocusFieldAfterAutoSave("details.item.itemCode");
			genericValues.setPendingResponseId(pendingResponseId);
		} else {
			genericValues.setForceCallAutoSave(true);
			genericValues.setAutoSaveBehavior(AutoSaveBehavior.AlwaysSaveAndCommit);
			genericValues.setFocusFieldAfterAutoSave("details.item.itemCode");
			genericValues.setAddLineToGridAfterAutoSave("details");
		}
	}

	/**
	 * Converts the flat line to its DTO and delegates with a one-element list.
	 */
	public static void generateOrUpdateDocAsyncWithAction(ActionContext context, FlatObject line, ListOfGenericValues genericValues) {
		DTOBasicSCDocumentLine realLine = FlatObjectUtilies.toRealObject(line);
		generateOrUpdateDocAsyncWithAction(context, Collections.singletonList(realLine), genericValues);
	}

	/**
	 * Filters on the user id of a newly created ServiceRequest.
	 */
	public static void printAsyncForCurrentUser(Consumer<String> resp) {
		printAsync(resp, new ServiceRequest().getUserId());
	}

	public static void printAsync(Consumer<String> resp) {
		printAsync(resp, null);
	}

	/**
	 * Writes an HTML report of the four lists to resp. Each list is copied under its own lock,
	 * then filtered by user outside the locks; an empty or null filterOnUser shows all users, and
	 * empty sections are not printed.
	 */
	public static void printAsync(Consumer<String> resp, String filterOnUser) {
		List<DocsSaverQueueInfo> queue, beingSaved;
		synchronized (LOCK_FOR_DOCS_SAVER) {
			queue = new ArrayList<>(DOCS_SAVER_QUEUE.values().stream().flatMap(Collection::stream).toList());
			beingSaved = new ArrayList<>(DOC_SAVER_BEING_SAVED);
		}
		List<DocsSaverQueueInfo> toRestore;
		synchronized (LOCK_FOR_DOCS_TO_RESTORE) {
			toRestore = new ArrayList<>(DOC_SAVER_TO_RESTORE_QUEUE);
		}
		List<DocsSaverQueueInfo> lineByLine;
		synchronized (LOCK_FOR_LINE_BY_LINE) {
			lineByLine = LINE_BY_LINE_DOCS_SAVER_QUEUE.values().stream().flatMap(Collection::stream).map(Pair::getY)
					.flatMap(Collection::stream).toList();
		}
		if (isNotEmptyOrNull(filterOnUser)) {
			Predicate<DocsSaverQueueInfo> filter = r -> areEqual(r.getRequest().getUserId(), filterOnUser);
			queue = queue.stream().filter(filter).toList();
			beingSaved = beingSaved.stream().filter(filter).toList();
			toRestore = toRestore.stream().filter(filter).toList();
			lineByLine = lineByLine.stream().filter(filter).toList();
		}
		printQueue(queue, resp, "Not Yet Saved");
		printQueue(beingSaved, resp, "Currently Saving");
		printQueue(lineByLine, resp, "Saving Line By Line");
		printQueue(toRestore, resp, "Has Errors");
	}

	/**
	 * Prints one entry per distinct document id within the section. Counts are recomputed per
	 * document, so the Not Yet Saved figure also includes lines being saved and lines in
	 * line-by-line retries.
	 */
	private static void printQueue(List<DocsSaverQueueInfo> queue, Consumer<String> resp, String title) {
		if (isEmptyOrNull(queue)) {
			return;
		}
		resp.accept("<h1>" + title + "</h1>");
		Set<String> added = new HashSet<>();
		for (DocsSaverQueueInfo info : queue) {
			if (!added.add(info.id))
				continue;
			int failedCount = calcFailedCountOfDocument(info.getId());
			int remainingCount = calcAsyncRemainingCountOfDocument(info.getId());
			int beingSavedCount = calcAsyncBeingSavedCountOfDocument(info.getId());
			String notYet = "", errors = "", beingSaved = "";
			if (beingSavedCount > 0) {
				beingSaved = " - Currently Saving: " + beingSavedCount;
			}
			if (remainingCount > 0) {
				notYet = " - Not Yet Saved: " + remainingCount;
			}
			if (failedCount > 0) {
				errors = " - Errors: " + failedCount;
			}
			EntityReferenceData user = findRefById("User", info.request.getUserId());
			// A user id not found is shown through a code-only reference built from the id.
			if (user == null)
				user = EntityReferenceData.code("User", info.request.getUserId());
			resp.accept("<div>Doc: <a target='_blank' href='erp.html" + escapeHtml(PlaceTokens.getEditPlaceToken(info.getEntityType(), info.getId(), ViewMode.EDIT)) + "'>"
					+ escapeHtml(info.code) + "</a>" + notYet + errors + beingSaved + " User: " + escapeHtml(user.getCode()) + " - " + escapeHtml(user.getName1()) + " - "
					+ DATE_FORMAT.format(Instant.ofEpochMilli(info.submittedOn).atZone(ZoneId.systemDefault()).toLocalDateTime()) + " </div>");
		}
	}

	/**
	 * String.valueOf turns null into the text "null" before escaping.
	 */
	private static String escapeHtml(Object value) {
		return HtmlEscapers.htmlEscaper().escape(String.valueOf(value));
	}

	private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

}
