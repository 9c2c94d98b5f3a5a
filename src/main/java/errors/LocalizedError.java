/*
 * Final AdLogger subclass whose constructor passes both strings straight to the superclass.
 */
package errors;

import base.AdLogger;

public final class LocalizedError extends AdLogger {
    public LocalizedError(String str, String str2) {
        super(str, str2);
    }
}
