package org.branovio.core._8;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.branovio.api.methods.skills.Skill;
import org.branovio.core.TaskSettings;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The saved game accounts: a JSON list in the file that the system property "accounts.file" names, else
 * accounts.json in the user's home.
 */
public class SavedAccounts {

    static File file() {
        return new File(System.getProperty("accounts.file", System.getProperty("user.home") + File.separator + "accounts.json"));
    }

    private static List<TaskSettings> loaded;

    /** The saved accounts, read again when asked, else as last read; none when they cannot be read. */
    public static List<TaskSettings> load(boolean reload) {
        if (reload || loaded == null) {
            try {
                loaded = readSaved();
            } catch (IOException | JSONException e) {
                loaded = new ArrayList<>();
            }
        }
        return loaded;
    }

    /** Reads the saved accounts; none when nothing is saved yet. */
    public static List<TaskSettings> readSaved() throws IOException, JSONException {
        List<TaskSettings> accounts = new ArrayList<>();
        if (!file().exists()) {
            return accounts;
        }
        JSONArray array = new JSONArray(new String(Files.readAllBytes(file().toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            TaskSettings account = new TaskSettings(Optional.of(entry.getString("name")), Optional.of(entry.optString("email")),
                    Optional.of(entry.optString("password")), Optional.of(entry.optString("pin")));
            if (entry.has("skill")) {
                account.setSkill(Skill.valueOf(entry.getString("skill")));
            }
            accounts.add(account);
        }
        return accounts;
    }

    /** Saves the accounts, replacing the saved list. */
    public static void save(List<TaskSettings> accounts) {
        JSONArray array = new JSONArray();
        for (TaskSettings account : accounts) {
            JSONObject entry = new JSONObject().put("name", account.getName()).put("email", account.getAlias())
                    .put("password", account.getLabel()).put("pin", account.getNote());
            if (account.getSkill() != null) {
                entry.put("skill", account.getSkill().name());
            }
            array.put(entry);
        }
        try {
            Files.write(file().toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds an account unless one of that name is saved; true when it was added. */
    public static boolean add(String username, String password, String email, String pin) {
        if (contains(username)) {
            return false;
        }
        List<TaskSettings> accounts = read();
        accounts.add(new TaskSettings(Optional.of(username), Optional.of(email), Optional.of(password), Optional.of(pin)));
        save(accounts);
        return true;
    }

    /** Removes the account of that name. */
    public static void remove(String username) {
        List<TaskSettings> accounts = read();
        accounts.removeIf(account -> account.getName().equals(username));
        save(accounts);
    }

    /** Whether an account of that name is saved. */
    public static boolean contains(String username) {
        return read().stream().anyMatch(account -> account.getName().equals(username));
    }

    private static List<TaskSettings> read() {
        try {
            return readSaved();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
