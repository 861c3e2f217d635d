package org.renvivel.ohs.dbase.phase1;

/**
 * The queries on the proposal (phase 1) database. The callers run the text as it is, so text
 * values are quoted here as SQL literals.
 */
public class Phase1SelectStmt {

  private static String db_ = "";

  /**
   * Names the database the tables are read from. The owner level of other servers' table names
   * does not exist in MariaDB, so the owner is not used.
   */
  public static void defineTableDb(String database, String owner) {
    db_ = database == null || database.isEmpty() ? "" : "`" + database.replace("`", "``") + "`.";
  }

  static String table(String name) {
    return db_ + name;
  }

  static String quote(String value) {
    return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
  }

  /**
   * Run id, programme id, grade and rank of the graded runs with time of a panel, subpanel,
   * telescope and period whose programme type is in the list (e.g. "(0,1)"), by grade and rank.
   */
  public static String selectRunsRankData(int period, String panel, int subpanel, String telescope,
      String proposalTypeValues) {
    if (!proposalTypeValues.matches("\\(\\s*\\d+(\\s*,\\s*\\d+)*\\s*\\)")) {
      throw new IllegalArgumentException("not a list of proposal types: " + proposalTypeValues);
    }
    return "SELECT r.id, r.prog_id, r.grade, r.rank\n"
        + "FROM " + table("obs_runs") + " r JOIN " + table("programmes") + " p ON p.id = r.prog_id\n"
        + "WHERE r.period = " + period + " AND r.panel = " + quote(panel)
        + " AND r.subpanel = " + subpanel + " AND r.telescope = " + quote(telescope)
        + " AND p.prog_type IN " + proposalTypeValues + " AND r.grade > 0 AND r.time > 0\n"
        + "ORDER BY r.grade, r.rank";
  }

  /** Programme code and type of the runs with time that have no rank yet, by code. */
  public static String selNotRankedRuns(int period, String panel, int subpanel) {
    return "SELECT p.code, p.prog_type\n"
        + "FROM " + table("obs_runs") + " r JOIN " + table("programmes") + " p ON p.id = r.prog_id\n"
        + "WHERE r.period = " + period + " AND r.panel = " + quote(panel)
        + " AND r.subpanel = " + subpanel + " AND r.time > 0 AND (r.rank IS NULL OR r.rank < 1)\n"
        + "ORDER BY p.code";
  }

  /** The cutoff, in nights, of a panel, subpanel and telescope. */
  public static String selCutoffValues(String panel, int subpanel, String telescope) {
    return "SELECT nights FROM " + table("cutoff_values") + "\n"
        + "WHERE panel = " + quote(panel) + " AND subpanel = " + subpanel
        + " AND telescope = " + quote(telescope);
  }
}
