/*
 * Picks the name a module is known by remotely, preferring Maven coordinates, and sanitizes names
 * through a shared helper that makes them safe for paths and URLs.
 */
package org.zeroturnaround.jrebel.ide.common.remote;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.zeroturnaround.jrebel.ide.common.utils.SystemUtils;

public class RebelRemoteModuleName {

    public static String sanitizeName(String name) {
        return SystemUtils.ensurePathAndURLSafeName(name);
    }

    @NotNull
    public static String constructModuleName(@NotNull String moduleName, @Nullable String mavenGroupId, @Nullable String mavenArtifactId) {
        // Both coordinates are needed: group "org.example" and artifact "app" give
        // "org.example.app". Otherwise moduleName comes back as given, not sanitized here.
        if (mavenGroupId != null && mavenArtifactId != null) return mavenGroupId + "." + mavenArtifactId;
        return moduleName;
    }
}
