// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma.internal;

public class Aliases {
    public static class ColumnPath {
        private final String alias;

        public ColumnPath(String alias) {
            this.alias = alias;
        }

        public String getAlias() {
            return alias;
        }
    }
}
