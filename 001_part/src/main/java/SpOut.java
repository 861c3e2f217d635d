import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.SQLException;

import javax.swing.JOptionPane;

/**
 * Prepares a stored procedure call with its input values and shows the output parameters
 * after the call has run.
 */
public class SpOut {
	private final Connection conn;

	SpOut(Connection conn) {
		this.conn = conn;
	}

	/**
	 * @param sql  the call in prepared form, {CALL name(?,?)}
	 * @param vals one value per marker; null marks an output parameter
	 * @return the prepared call, or null when the procedure takes another number of parameters
	 */
	public CallableStatement Prep(String sql, String[] vals) throws SQLException {
		CallableStatement cs = conn.prepareCall(sql);
		int n = vals == null ? 0 : vals.length;
		ParameterMetaData md = null;
		try {
			md = cs.getParameterMetaData();
			if (md.getParameterCount() != n) {
				cs.close();
				return null;
			}
		} catch (SQLException e) {
			md = null; // the driver does not describe its parameters
		}
		for (int i = 1; i <= n; i++) {
			int mode = ParameterMetaData.parameterModeUnknown;
			int type = java.sql.Types.VARCHAR;
			if (md != null) {
				try {
					mode = md.getParameterMode(i);
					type = md.getParameterType(i);
				} catch (SQLException ignored) {
				}
			}
			boolean out = mode == ParameterMetaData.parameterModeOut || mode == ParameterMetaData.parameterModeInOut
					|| (mode == ParameterMetaData.parameterModeUnknown && vals[i - 1] == null);
			if (vals[i - 1] != null && mode != ParameterMetaData.parameterModeOut) cs.setString(i, vals[i - 1]);
			if (out) cs.registerOutParameter(i, type);
		}
		return cs;
	}

	/** Shows the values of the call's output parameters, if it has any. */
	public void showOutParms(CallableStatement cs) throws SQLException {
		StringBuilder sb = new StringBuilder();
		ParameterMetaData md = cs.getParameterMetaData();
		for (int i = 1; i <= md.getParameterCount(); i++) {
			int mode = md.getParameterMode(i);
			if (mode == ParameterMetaData.parameterModeOut || mode == ParameterMetaData.parameterModeInOut) {
				sb.append("Parameter ").append(i).append(": ").append(cs.getString(i)).append('\n');
			}
		}
		if (sb.length() > 0) {
			JOptionPane.showMessageDialog(null, sb.toString(), "Output parameters", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
