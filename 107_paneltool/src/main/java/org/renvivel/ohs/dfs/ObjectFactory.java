package org.renvivel.ohs.dfs;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Makes the data objects from database rows. The application sets the factory in use.
 */
public class ObjectFactory {

  private static ObjectFactory factory_ = new ObjectFactory();

  public static void setFactory(ObjectFactory factory) {
    factory_ = factory;
  }

  public static ObjectFactory getFactory() {
    return factory_;
  }

  /**
   * @param row a row with the obs_runs columns id, run_code, telescope, obs_mode, time, grade,
   *            sigma and rank, and the programme's code and title
   */
  public PanelObsRun newPanelObsRun(ResultSet row) throws SQLException {
    PanelObsRun run = new PanelObsRun();
    run.setId(row.getLong("id"));
    run.setRunId(row.getString("run_code"));
    run.setProgCode(row.getString("code"));
    run.setTitle(row.getString("title"));
    run.setTelescope(row.getString("telescope"));
    run.setObsMode(row.getString("obs_mode"));
    run.setNights(tenths(row, "time", 0));
    run.setGrade(tenths(row, "grade", -1));
    run.setSigma(tenths(row, "sigma", 0));
    int rank = row.getInt("rank");
    run.setRank(row.wasNull() ? -1 : rank);
    return run;
  }

  /** Whole tenths in the database: 25 is 2.5; a NULL or negative value gives the default. */
  private static float tenths(ResultSet row, String column, float none) throws SQLException {
    int value = row.getInt(column);
    return row.wasNull() || value < 0 ? none : value / 10f;
  }
}
