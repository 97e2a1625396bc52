/*
 * A checked exception that carries only a message, so callers must declare or catch it.
 */
package com.talviza.backup.exception;

public class MkDirException extends Exception {
    public MkDirException(String message) {
        super(message);
    }
}
