/*
 * Wraps user settings, which hold only the default path configuration; createEmpty() starts with
 * an empty path and useDefaultPath false.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor(staticName = "createEmpty")
@AllArgsConstructor(staticName = "of")
public class UserSettings {

    /**
     * Null is rejected here by the setter and by of().
     */
    @NonNull
    private DefaultPathConfigurationProperties defaultPathConfigurationProperties =
            DefaultPathConfigurationProperties.createEmpty();
}
