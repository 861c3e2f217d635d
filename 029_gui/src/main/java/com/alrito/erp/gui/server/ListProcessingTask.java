/*
 * Runs a caller-supplied runner over each element of a list inside an asynchronous GUI task,
 * reporting progress per element and checking for a kill request before each one. Builder-style
 * setters set the list, translated title, icon, runner and end-result supplier, and run() submits
 * the loop through GUIAsyncTasks. The first non-null runner result ends the loop and becomes the
 * task result. Otherwise the end-result supplier's result is returned, or a refreshing success
 * when no supplier is set. stopWithErrorRunner installs a runner and a supplier that share one
 * exception map, so errors are either returned at once or gathered and reported at the end.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.DTOGUITask;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class ListProcessingTask<T> {
  private List<T> list;
  private String titlePrefix;
  private String iconConstant;
  private Function<T, GUIActionResult> runner;
  private Supplier<GUIActionResult> endResultSupplier;
  /**
   * Set by the result callback given to submitTask and passed to every progress update, so it
   * stays null until that callback has run.
   */
  private GUIActionResult pendingTask;
  private IDTOTask task;
  /**
   * Index of the element being processed, readable through current() while the loop runs.
   */
  private int current;

  public ListProcessingTask(List<T> list) {
    super();
    this.list = list;
  }

  public List<T> getList() {
    return list;
  }

  public ListProcessingTask<T> setList(List<T> list) {
    this.list = list;
    return this;
  }

  public String getTitlePrefix() {
    return titlePrefix;
  }

  public ListProcessingTask<T> setTitlePrefix(String titlePrefix) {
    // The prefix is stored already translated into the current language, so the task title and the
    // progress texts use the translated form.
    this.titlePrefix =
        TranslationUtil.translate(TranslationUtil.getCurrentLanguage(), titlePrefix);
    return this;
  }

  /**
   * Creates the task lazily from titlePrefix, so the title must be set before the first call; a
   * later title change does not reach a task that already exists. run() evaluates this as an
   * argument before submitTask is invoked, so task is non-null by the time the loop checks its
   * kill flag.
   */
  public String taskId() {
    if (task == null) {
      task = ServiceUtility.createTask(titlePrefix);
    }
    return task.getTaskId();
  }

  public ListProcessingTask<T> setTask(DTOGUITask task) {
    this.task = task;
    return this;
  }

  public Function<T, GUIActionResult> getRunner() {
    return runner;
  }

  /**
   * Adapts a Consumer into a runner that returns null, so it never ends the loop early.
   */
  public ListProcessingTask<T> setVoidRunner(Consumer<T> runner) {
    return setRunner(
        v -> {
          runner.accept(v);
          return null;
        });
  }

  public ListProcessingTask<T> setRunner(Function<T, GUIActionResult> runner) {
    this.runner = runner;
    return this;
  }

  public Supplier<GUIActionResult> getEndResultSupplier() {
    return endResultSupplier;
  }

  public ListProcessingTask<T> setEndResultSupplier(
      Supplier<GUIActionResult> endResultSupplier) {
    this.endResultSupplier = endResultSupplier;
    return this;
  }

  public IDTOTask getTask() {
    return task;
  }

  public ListProcessingTask<T> setTask(IDTOTask task) {
    this.task = task;
    return this;
  }

  public ListProcessingTask<T> setIconConstant(String iconConstant) {
    this.iconConstant = iconConstant;
    return this;
  }

  public GUIActionResult run() {
    return GUIAsyncTasks.submitTask(
        () -> {
          // A null or empty list goes straight to the final result without any progress update.
          if (ObjectChecker.isEmptyOrNull(list)) return retrieveFinalResult();
          // The kill flag is read only between elements, so a kill request takes effect after the
          // current element finishes, and the loop then still returns the final result.
          for (int i = 0; i < list.size() && !task.isMarkedForKill(); i++) {
            current = i;
            // Progress is reported before the element runs, e.g. the first of 3 elements reports 0
            // of 3 with the label prefix plus the element's toString.
            GUIAsyncTasks.updateProgress(
                task,
                pendingTask,
                i,
                list.size(),
                titlePrefix + ": " + list.get(i).toString());
            GUIActionResult result = runner.apply(list.get(i));
            // a non-null result from the runner stops processing and is returned as is
            if (result != null) return result;
          }
          return retrieveFinalResult();
        },
        r -> {
          // Keeps the callback's result for the progress updates and puts the icon on it only when
          // an icon constant is set.
          pendingTask = r;
          if (ObjectChecker.isNotEmptyOrNull(iconConstant)) r.setIconConstant(iconConstant);
        },
        taskId(),
        titlePrefix);
  }

  private GUIActionResult retrieveFinalResult() {
    return endResultSupplier == null
        ? GUIActionResult.success().refresh()
        : endResultSupplier.get();
  }

  /**
   * Both lambdas capture the same map. When stopWithFirstError is true, the first exception is
   * turned into a GUI result, which ends the loop. When it is false or null, each failing
   * element's exception is stored under that element and the supplier reports them together; equal
   * elements keep only the last exception.
   */
  public ListProcessingTask<T> stopWithErrorRunner(
      final Boolean stopWithFirstError, Consumer<T> runner) {
    Map<T, Exception> exceptions = new HashMap<>();
    setRunner(
        v -> {
          try {
            runner.accept(v);
          } catch (NaMaServiceExcepption e) {
            if (ObjectChecker.isTrue(stopWithFirstError))
              return GenericGUIActions.handleNamaServiceExcption(e);
            exceptions.put(v, e);
          } catch (Exception e) {
            if (ObjectChecker.isTrue(stopWithFirstError))
              return GenericGUIActions.handleException(e);
            exceptions.put(v, e);
          }
          return null;
        });
    setEndResultSupplier(
        () -> {
          if (ObjectChecker.isNotEmptyOrNull(exceptions))
            return GenericGUIActions.exceptionsToGUIResult(exceptions);
          return GUIActionResult.success().refresh();
        });
    return this;
  }

  /**
   * The context's field id serves both as the title prefix, translated, and as the icon constant.
   */
  public ListProcessingTask<T> fromGuiAction(ActionContext context) {
    setTitlePrefix(context.getFieldId());
    setIconConstant(context.getFieldId());
    return this;
  }

  public int current() {
    return current;
  }

  public int size() {
    return list.size();
  }

  /**
   * Forwards the text to the task, so the task must already exist, either set explicitly or
   * created through taskId() or run().
   */
  public void updateProgress(String progress) {
    task.updateProgress(progress);
  }
}
