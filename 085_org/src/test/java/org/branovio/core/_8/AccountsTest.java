package org.branovio.core._8;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.branovio.api.methods.skills.Skill;
import org.branovio.core.TaskSettings;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AccountsTest {
    @Test
    void savedAccountsAreAddedOnceReadBackAndDeleted(@TempDir Path dir) throws Exception {
        System.setProperty("accounts.file", dir.resolve("accounts.json").toString());
        try {
            assertTrue(SavedAccounts.readSaved().isEmpty());
            assertTrue(SavedAccounts.add("miner", "secret", "m@example.org", "1234"));
            assertFalse(SavedAccounts.add("miner", "other", "", ""));

            List<TaskSettings> accounts = SavedAccounts.readSaved();
            accounts.get(0).setSkill(Skill.HITPOINTS);
            SavedAccounts.save(accounts);
            TaskSettings read = SavedAccounts.readSaved().get(0);
            assertEquals(List.of("miner", "secret", "m@example.org", "1234", Skill.HITPOINTS),
                    List.of(read.getName(), read.getLabel(), read.getAlias(), read.getNote(), read.getSkill()));

            SavedAccounts.remove("miner");
            assertFalse(SavedAccounts.contains("miner"));
        } finally {
            System.clearProperty("accounts.file");
        }
    }

    // The saved login is encrypted with a key from this machine, but the cipher's names (algorithm, digest,
    // charset) are lost strings: its string table's decoder indexes an empty string, so the class cannot load.
    @Test
    void theCredentialCipherStopsAtItsLostStrings() {
        ExceptionInInitializerError error = assertThrows(ExceptionInInitializerError.class,
                () -> CipherUtil.encrypt("key", "secret", true));
        assertInstanceOf(ArrayIndexOutOfBoundsException.class, error.getCause());
    }
}
