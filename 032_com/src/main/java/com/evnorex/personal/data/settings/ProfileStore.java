package com.evnorex.personal.data.settings;

/** What the program remembers for the user's profile: the external editor last chosen. */
public class ProfileStore {
    public String lastEditorPath = "";

    public ProfileStore copy() {
        ProfileStore copy = new ProfileStore();
        copy.restore(this);
        return copy;
    }

    public void restore(ProfileStore other) {
        lastEditorPath = other.lastEditorPath;
    }
}
