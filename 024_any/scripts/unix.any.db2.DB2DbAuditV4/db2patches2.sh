#!/bin/sh
# The product directories of DB2 8 installed from RPM packages on Linux, one a line, as the
# collector reads them (DB2Server.getUnixProduct8Directory keeps the lines that are directories):
# the directory above the bin/db2greg that an IBM_db2 package holds. Prints nothing where rpm or
# such a package is missing.
command -v rpm >/dev/null 2>&1 || exit 0
rpm -qa 'IBM_db2*' 2>/dev/null | xargs -r rpm -ql 2>/dev/null | sed -n 's,/bin/db2greg$,,p' | sort -u
exit 0
