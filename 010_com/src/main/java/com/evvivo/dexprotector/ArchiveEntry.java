package com.evvivo.dexprotector;

/** One entry of an archive that is written out through an EntryOutput. */
public class ArchiveEntry
{
}
