// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma;

public interface ModelFactory<Model> {
    Model call();
}
