/*
 * Presents a wrapped TableModel in sorted order without changing it, by keeping ix, an array whose
 * position is the shown row and whose value is the model row. Reads and writes go through ix,
 * while column data, names, classes and listener registration pass straight to the wrapped model.
 * sort reorders ix with a stable merge sort over string values cached per model row. A model
 * change event resets ix to identity order, dropping the last sort.
 */
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * The sorter class.
 * Uses a merge sort which is stable (never reorders rows
 * that compare equal).
 */
@SuppressWarnings("java:S1161")
public class SuiSortAdapter implements TableModel, TableModelListener {

	private TableModel realModel;
	private int[] ix;
	private Class<?> Ctp;

	/** Last sort column (-1 = none). */
	private int lastSortCol = -1;
	/** Last sort direction (0 = none, 1 = descending). */
	private int lastSortDir = 0;

	int getLastSortCol() { return lastSortCol; }
	int getLastSortDir() { return lastSortDir; }

	/**
	 * Registers itself on the model so tableChanged keeps ix in step with model changes; a null
	 * model is rejected at once.
	 */
	SuiSortAdapter(final TableModel model) {
		if (model == null) {
			throw new IllegalArgumentException("Null Models not OK");
		} else {
			this.realModel = model;
			this.realModel.addTableModelListener(this);
			this.allocate();
		}
	}

	/**
	 * Implement the TableModel interface and just forward methods to
	 * the realModel, after conversion via the index list.
	 */
	@Override
	public Object getValueAt(final int row, final int col) {
		// Both checks are needed: ix can keep its old entries after the model shrinks to zero
		// rows, because tableChanged then skips reallocation, and such rows read as an empty
		// string.
		if (row < 0 || row >= this.ix.length) {
			return "";
		}
		final int r = this.ix[row];
		if (r < 0 || r >= this.realModel.getRowCount()) {
			return "";
		}
		return this.realModel.getValueAt(r, col);
	}

	@Override
	public void setValueAt(final Object aValue, final int row, final int col) {
		if (row < 0 || row >= this.ix.length) {
			return;
		}
		final int r = this.ix[row];
		if (r < 0 || r >= this.realModel.getRowCount()) {
			return;
		}
		this.realModel.setValueAt(aValue, r, col);
	}

	/**
	 * Part of the jTable model. Returns the column name of the underlying model.
	 * @param col : column number.
	 * @return String: column name.
	 */
	@Override
	public String getColumnName(final int col) {
		return this.realModel.getColumnName(col);
	}

	@Override
	public Class<?> getColumnClass(final int col) {
		return this.realModel.getColumnClass(col);
	}

	@Override
	public boolean isCellEditable(final int row, final int column) {
		// Every cell is read-only through this adapter, regardless of the wrapped model.
		return false;
	}

	/**
	 * respond to change events and re-allocate the index list.
	 * @param evt : TableModelEvent.
	 */

	@Override
	public void tableChanged(final TableModelEvent evt) {
		// Any event while rows exist resets ix to identity, so the previous sort is lost until
		// sort is called again.
		if (this.getRowCount() > 0) {
			this.allocate();
		}
	}

	@Override
	public int getColumnCount() {
		return this.realModel.getColumnCount();
	}

	@Override
	public int getRowCount() {
		return this.realModel.getRowCount();
	}

	@Override
	public void addTableModelListener(final TableModelListener l) {
		this.realModel.addTableModelListener(l);
	}

	@Override
	public void removeTableModelListener(final TableModelListener l) {
		this.realModel.removeTableModelListener(l);
	}

	/**
	 * Sorts the rows by the given column.
	 * @param col   : column number
	 * @param tp : sort type 1 = descending, any other value = ascending.
	 * Values are cached before sorting so comparisons operate on plain Strings
	 * and avoid repeated casts in the inner merge loop.
	 */
	void sort(final int col, final int tp) {
		this.lastSortCol = col;
		this.lastSortDir = tp;
		final int rows = this.getRowCount();
		this.Ctp = this.getColumnClass(col);
		// Only classes whose direct superclass is Number, such as Integer or Double, count as
		// numeric.
		final boolean isNumeric = (this.Ctp != null && this.Ctp.getSuperclass() == Number.class);
		// Populate a per-model-row value cache (avoids repeated getValueAt
		// calls during the O(n log n) merge passes).
		final int modelRows = this.realModel.getRowCount();
		final String[] vals = new String[modelRows];
		for (int i = 0; i < modelRows; i++) {
			final Object o = this.realModel.getValueAt(i, col);
			// null becomes an empty string and values are trimmed, so " 5" and "5" compare equal.
			vals[i] = (o == null) ? "" : o.toString().trim();
		}
		// ix is sorted in place from its current order, so rows equal in this column keep the
		// order of the previous sort.
		if (rows > 1) {
			final int[] aux = new int[rows];
			mergeSort(this.ix, aux, 0, rows, vals, isNumeric, tp == 1);
		}
	}

	/**
	 * Stable top-down merge sort over the index array {@code a[lo..hi)}.
	 * {@code aux} is a scratch buffer of the same length.
	 * @param a        the index array (model row numbers)
	 * @param aux      scratch buffer (same length as {@code a})
	 * @param lo       low bound (inclusive)
	 * @param hi       high bound (exclusive)
	 * @param vals     pre-extracted String values for every model row
	 * @param isNumeric true if the column holds Number values
	 * @param reverse  true to reverse the natural order
	 */
	private void mergeSort(final int[] a, final int[] aux,
			final int lo, final int hi,
			final String[] vals, final boolean isNumeric,
			final boolean reverse) {
		if (hi - lo < 2) return;
		// The unsigned shift halves the sum without overflow even for very large bounds.
		final int mid = (lo + hi) >>> 1;
		mergeSort(a, aux, lo, mid, vals, isNumeric, reverse);
		mergeSort(a, aux, mid, hi, vals, isNumeric, reverse);
		// Nothing to merge if the boundary elements are already in order.
		final int leftLast  = a[mid - 1];
		final int rightFirst = a[mid];
		int c = compareVals(vals[leftLast], vals[rightFirst], isNumeric);
		if (reverse) c = -c;
		// If the left half's last element is not after the right half's first, the two halves are
		// already in sequence: for example [1,3] and [4,6] need no merge.
		if (c <= 0) return;
		// Merge
		int i = lo, j = mid, k = lo;
		while (i < mid && j < hi) {
			int cc = compareVals(vals[a[i]], vals[a[j]], isNumeric);
			if (reverse) cc = -cc;
			// Taking the left element on ties keeps equal rows in their prior order in both
			// directions, since negating 0 stays 0.
			if (cc <= 0) {
				aux[k++] = a[i++];
			} else {
				aux[k++] = a[j++];
			}
		}
		while (i < mid) aux[k++] = a[i++];
		while (j < hi)  aux[k++] = a[j++];
		System.arraycopy(aux, lo, a, lo, hi - lo);
	}

	/**
	 * Compare two cached string values.
	 * A value of '?' compares greater than any real value, so it sorts to
	 * the bottom in natural order (and to the top when reversed).
	 */
	private int compareVals(final String sv1, final String sv2, final boolean isNumeric) {
		final boolean q1 = "?".equals(sv1);
		final boolean q2 = "?".equals(sv2);
		if (q1 || q2) {
			if (q1 && q2) return 0;
			return q1 ? 1 : -1;
		}
		if (isNumeric) {
			try {
				// Commas are read as decimal points, so "1,5" and "10" compare as 1.5 and 10.
				final double d1 = Double.parseDouble(sv1.replace(',', '.'));
				final double d2 = Double.parseDouble(sv2.replace(',', '.'));
				return Double.compare(d1, d2);
			} catch (final NumberFormatException ignored) {
				// fall through to string comparison
			}
		}
		// Plain string order is used for non-numeric columns or when either value fails to parse,
		// so "9" sorts after "10".
		return sv1.compareTo(sv2);
	}

	/**
	 * allocates an identity index list over the model rows.
	 */
	private void allocate() {
		// Sized to the model's current row count; entry i starts as model row i.
		this.ix = new int[this.getRowCount()];
		for (int i = 0; i < this.ix.length; i++) {
			this.ix[i] = i;
		}
	}

}
