/*
 * Holds one run as plain fields. ObjectFactory.newPanelObsRun fills it from a database row, and
 * OpcDbaseMgr.updateObj writes grade, rank, nights, sigma and obs mode back, storing the decimals
 * as whole tenths.
 */
package org.renvivel.ohs.dfs;

/**
 * An observation run as the panel sees it. Grade, nights and sigma are decimals; a grade or rank
 * of -1 means none.
 */
public class PanelObsRun {

  /**
   * The unique id; OpcDbaseMgr turns it into the row id through Config.uniqueToTableId.
   */
  private long id_;
  private String runId_ = "";
  private String progCode_ = "";
  private String title_ = "";
  private String telescope_ = "";
  private String obsMode_ = "v";
  /**
   * ObjectFactory sets -1 for a NULL or negative grade column, and updateObj then writes
   * Math.round(-1 * 10), which is -10.
   */
  private float grade_ = -1;
  /**
   * A NULL rank column is read as -1.
   */
  private int rank_ = -1;
  /**
   * Read from the time column in tenths: 25 becomes 2.5, and updateObj writes Math.round(2.5 *
   * 10), which is 25.
   */
  private float nights_ = 0;
  private float sigma_ = 0;

  public long getId() { return id_; }
  public void setId(long id) { id_ = id; }
  public String getRunId() { return runId_; }
  public void setRunId(String runId) { runId_ = runId; }
  public String getProgCode() { return progCode_; }
  public void setProgCode(String progCode) { progCode_ = progCode; }
  public String getTitle() { return title_; }
  public void setTitle(String title) { title_ = title; }
  public String getTelescope() { return telescope_; }
  public void setTelescope(String telescope) { telescope_ = telescope; }
  /** @return "v" (visitor) or "s" (service) */
  public String getObsMode() { return obsMode_; }
  public void setObsMode(String obsMode) { obsMode_ = obsMode; }
  public float getGrade() { return grade_; }
  public void setGrade(float grade) { grade_ = grade; }
  public int getRank() { return rank_; }
  public void setRank(int rank) { rank_ = rank; }
  public float getNights() { return nights_; }
  public void setNights(float nights) { nights_ = nights; }
  public float getSigma() { return sigma_; }
  public void setSigma(float sigma) { sigma_ = sigma; }
}
