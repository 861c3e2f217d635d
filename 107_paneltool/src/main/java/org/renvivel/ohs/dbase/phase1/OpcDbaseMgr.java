package org.renvivel.ohs.dbase.phase1;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.renvivel.ohs.core.dbb.server.DbbSession;
import org.renvivel.ohs.dfs.ObjectFactory;
import org.renvivel.ohs.dfs.PanelObsRun;
import org.renvivel.ohs.persistence.Config;

/**
 * Reads and writes the data objects of the proposal database.
 */
public class OpcDbaseMgr {

  private static final OpcDbaseMgr instance_ = new OpcDbaseMgr();

  public static OpcDbaseMgr getInstance() {
    return instance_;
  }

  /** @return the object of the class with the unique id, or null if there is none */
  public synchronized Object readObj(Class cls, long id) throws SQLException {
    checkClass(cls);
    DbbSession session = new DbbSession();
    try {
      ResultSet row = session.execSql(
          "SELECT r.*, p.code, p.title FROM " + Phase1SelectStmt.table("obs_runs") + " r JOIN "
              + Phase1SelectStmt.table("programmes") + " p ON p.id = r.prog_id WHERE r.id = ?",
          Config.getCfg().uniqueToTableId(id));
      return row.next() ? ObjectFactory.getFactory().newPanelObsRun(row) : null;
    }
    finally {
      session.releaseCurrentConnection();
    }
  }

  /** Writes the panel's fields of the object (grade, rank, time, sigma, obs mode) back. */
  public synchronized void updateObj(Object obj, Class cls) throws SQLException {
    checkClass(cls);
    PanelObsRun run = (PanelObsRun) obj;
    DbbSession session = new DbbSession();
    try {
      session.execUpdateSql("UPDATE " + Phase1SelectStmt.table("obs_runs")
              + " SET grade = ?, rank = ?, time = ?, sigma = ?, obs_mode = ? WHERE id = ?",
          Math.round(run.getGrade() * 10), run.getRank(), Math.round(run.getNights() * 10),
          Math.round(run.getSigma() * 10), run.getObsMode(),
          Config.getCfg().uniqueToTableId(run.getId()));
    }
    finally {
      session.releaseCurrentConnection();
    }
  }

  private static void checkClass(Class cls) {
    if (cls != PanelObsRun.class) {
      throw new IllegalArgumentException("no table for " + cls.getName());
    }
  }
}
