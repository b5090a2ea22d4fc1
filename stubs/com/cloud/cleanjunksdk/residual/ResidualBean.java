/*
 * Stands in for ResidualBean of the junk-scan SDK com.cloud.cleanjunksdk (not served by any registry reachable
 * here): one file left in the folder of a package that is no longer installed.
 */
package com.cloud.cleanjunksdk.residual;

/** one file left in the folder of a package that is no longer installed. */
public class ResidualBean {
    private final String path;

    public ResidualBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
