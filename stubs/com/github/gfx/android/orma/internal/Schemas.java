// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.Schema;

public class Schemas {
    /**
     * Nothing here looks schemas up again, so the schema is only handed back.
     */
    public static <S extends Schema<?>> S register(S schema) {
        return schema;
    }
}
