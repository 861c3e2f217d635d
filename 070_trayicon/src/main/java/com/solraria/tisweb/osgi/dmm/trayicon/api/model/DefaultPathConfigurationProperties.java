/*
 * Holds a default path and a flag saying whether to use it; createEmpty() yields an empty path
 * with the flag false.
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
public class DefaultPathConfigurationProperties {

    @NonNull
    private String defaultPath = "";
    private boolean useDefaultPath = false;
}
