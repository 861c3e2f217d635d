package org.branovio.core._8;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTextField;

import org.branovio._0._1._0.AccountEditorPanel;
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

    @Test
    void addingAnAccountWhileEditingAnotherKeepsItsEditsAndOpensTheNewOneForEditing(@TempDir Path dir) throws Exception {
        System.setProperty("accounts.file", dir.resolve("accounts.json").toString());
        AccountEditorPanel editor = null;
        try {
            SavedAccounts.add("miner", "secret", "m@example.org", "1234");
            editor = new AccountEditorPanel(null);
            JList<?> list = editor.createAccountList();
            list.setSelectedIndex(0);
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
            editor.editButton().doClick();
            ((JTextField) ((Container) editor.editPanel().getComponent(0)).getComponent(1)).setText("digger");
            editor.addButton().doClick();

            assertEquals("digger", SavedAccounts.readSaved().get(0).getName());
            assertTrue(editor.detailsButton().isEnabled());
        } finally {
            if (editor != null)
                editor.dispose();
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
