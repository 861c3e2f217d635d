// Stand-in for the bmsi.util.Diff library (not served): only the members this project calls,
// written as a longest-common-subsequence diff.
package bmsi.util;

public class Diff {
    private final Object[] a;
    private final Object[] b;

    public Diff(Object[] a, Object[] b) {
        this.a = a;
        this.b = b;
    }

    /** One hunk: at a[line0] deleted items are replaced by b[line1 .. line1+inserted). */
    public static class change {
        public final int line0;
        public final int line1;
        public final int deleted;
        public final int inserted;
        public change link;

        change(int line0, int line1, int deleted, int inserted, change link) {
            this.line0 = line0;
            this.line1 = line1;
            this.deleted = deleted;
            this.inserted = inserted;
            this.link = link;
        }
    }

    /** The hunks in order (last first when reverse is set), or null when a and b are equal. */
    public change diff_2(boolean reverse) {
        int n = a.length, m = b.length;
        int[][] common = new int[n + 1][m + 1];   // common[i][j]: LCS length of a[i..] and b[j..]
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                common[i][j] = a[i].equals(b[j]) ? common[i + 1][j + 1] + 1 : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        change first = null, last = null;
        int i = 0, j = 0;
        while (i < n || j < m) {
            if (i < n && j < m && a[i].equals(b[j])) {
                i++;
                j++;
                continue;
            }
            int i0 = i, j0 = j;
            while ((i < n || j < m) && !(i < n && j < m && a[i].equals(b[j]))) {
                if (j >= m || (i < n && common[i + 1][j] >= common[i][j + 1])) i++; else j++;
            }
            change hunk = new change(i0, j0, i - i0, j - j0, null);
            if (reverse) {
                hunk.link = first;
                first = hunk;
            } else {
                if (last == null) first = hunk; else last.link = hunk;
                last = hunk;
            }
        }
        return first;
    }
}
