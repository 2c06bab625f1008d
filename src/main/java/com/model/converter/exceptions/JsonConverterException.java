package com.model.converter.exceptions;

/**
 * Unchecked, so a value that JsonConverter cannot write or read fails the persistence operation.
 */
public class JsonConverterException extends RuntimeException {

    /**
     * Keeps the JSON library's error as the cause.
     */
    public JsonConverterException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
