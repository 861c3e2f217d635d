/*
 * Runs GUI actions in the background on virtual threads and tracks each one as a pending
 * GUIActionResult in the shared map from ActionContextUtils. submitTask stores a processing
 * placeholder under the task id, passes it to the caller's consumer, and queues the work. When the
 * work ends, a final or failed result replaces that entry under the same id. The current user's
 * pending results are then pushed through a replaceable websocket controller. Running work can
 * call updateProgress to change the same entry and push again.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.GCFailure;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerCommonUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class GUIAsyncTasks {

    private static final ExecutorService EXECUTOR;
    static {
        // A cached pool with a virtual-thread factory puts no fixed limit on concurrent tasks.
        EXECUTOR = Executors.newCachedThreadPool(Thread.ofVirtual().factory());

    }

    /**
     * Defaults to the NULL controller, so pushes do nothing until another supplier is assigned.
     */
    public static Supplier<INotificationWebSocketController> webSocketController = () -> INotificationWebSocketController.NULL;

    public static GUIActionResult submitTask(Supplier<GUIActionResult> runner, Consumer<GUIActionResult> pendingTaskConsumer, String taskId, String titlePrefix) {
        ServiceRequest req = new ServiceRequest();
        GUIActionResult result = createDefaultGuiActionResult(req, taskId);
        // The consumer gets the placeholder before the task is queued, so it already holds it even
        // if the task finishes at once.
        pendingTaskConsumer.accept(result);
        var runnable = (Runnable) () -> {
            try {
                // The worker thread sets its login info from the request built on the submitting
                // thread.
                Thread.currentThread().setName(titlePrefix + ": " + result.getPendingResponseId());
                GenericValue.assistant.setCurrentLoginInfoFromRequest(req);
                GUIActionResult finalResult = runner.get();
                // The pending id, submission time and request are copied from the placeholder so
                // the final result replaces it under the same map key.
                finalResult.setPendingResponseId(result.getPendingResponseId());
                finalResult.setProcessing(false);
                finalResult.setContextRequest(req);
                finalResult.setSubmittedOn(result.getSubmittedOn());
                addGUIActionResultToMap(finalResult);
            } catch (NaMaServiceExcepption e) {
                NaMaLogger.error(e);
                // On failure the placeholder itself is marked failed. Service exceptions are
                // converted with ServerCommonUtils.create, and any other exception with
                // GCFailure.fromThrowable.
                result.failed(ServerCommonUtils.create(e));
                addGUIActionResultToMap(result);
                return;
            } catch (Exception e) {
                NaMaLogger.error(e);
                result.failed(GCFailure.fromThrowable(e));
                addGUIActionResultToMap(result);
                return;
            } finally {
                // The push runs before the login info is cleaned up, because it builds its own
                // ServiceRequest to get the user id.
                pushTaskProgressViaWebSocket();
                GenericValue.assistant.cleanupCurrentLoginInfo();
            }
        };
        EXECUTOR.submit(runnable);
        // Returns at once with the placeholder, which is still marked as processing.
        return result;
    }


    private static void addGUIActionResultToMap(final GUIActionResult result) {
        ActionContextUtils.getPendingGUIActionResults().put(result.getPendingResponseId(), result);
    }

    private static GUIActionResult createDefaultGuiActionResult(ServiceRequest req, String taskId) {
        var result = new GUIActionResult();
        result.setPendingResponseId(taskId);
        result.setProcessing(true);
        result.setContextRequest(req);
        result.setSubmittedOn(new Date());
        result.setShowLoadingIndicatorForPendingResponse(true);
        addGUIActionResultToMap(result);
        return result;
    }


    /**
     * Sends every pending result whose request user id equals the current request's user id.
     * Exceptions are swallowed so a failed push cannot affect the task or the caller.
     */
    public static void pushTaskProgressViaWebSocket() {
        try {
            var sr = new ServiceRequest();
            List<GUIActionResult> results = ActionContextUtils.getPendingGUIActionResults()
                    .values()
                    .stream()
                    .filter(r -> r.getContextRequest() != null && ObjectChecker.areEqual(sr.getUserId(), r.getContextRequest().getUserId())).toList();
            webSocketController.get().pushTaskProgressToUser(sr.getUserId(), results);
        } catch (Exception e) {

        }

    }

    public static void updateProgress(IDTOTask task, GUIActionResult pendingActionResult, Number progress, Number total, String title) {
        if (task != null)
            task.updateProgress(title);
        if (pendingActionResult != null) {
            // Going through toString keeps the number's written value, for example an Integer 3
            // and a total of 10 become BigDecimal 3 and 10; a null progress or total throws here.
            pendingActionResult.setProgressCurrent(new BigDecimal(progress.toString()));
            pendingActionResult.setProgressTotal(new BigDecimal(total.toString()));
            // The title serves both as the text and as its default.
            pendingActionResult.setProgressTitle(NaMaText.text(title, title));
            ActionContextUtils.getPendingGUIActionResults().put(pendingActionResult.getPendingResponseId(), pendingActionResult);
            pushTaskProgressViaWebSocket();
        }
    }
}
