/*
 * Calls the JSON attribute converters directly, outside any persistence unit. It checks that null
 * and empty input map to null, and that unreadable text or an unwritable value raises
 * JsonConverterException.
 */
package com.model;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.core.type.TypeReference;
import com.model.converter.BoundaryConverter;
import com.model.converter.JsonConverter;
import com.model.converter.exceptions.JsonConverterException;

import org.junit.jupiter.api.Test;

class JsonConverterTest {

    private final BoundaryConverter converter = new BoundaryConverter();

    @Test
    void nullAndEmptyMapToNull() {
        assertNull(this.converter.convertToDatabaseColumn(null));
        assertNull(this.converter.convertToEntityAttribute(null));
        // An empty column string must read back as null, not fail as unparsable JSON.
        assertNull(this.converter.convertToEntityAttribute(""));
    }

    @Test
    void malformedTextAndUnwritableValuesThrow() {
        // Truncated JSON must surface as the unchecked JsonConverterException, not as a checked
        // parser exception.
        assertThrows(JsonConverterException.class, () -> this.converter.convertToEntityAttribute("[[1.0,"));
        // A bare Object has no properties for Jackson to write, so writing it fails and must
        // surface as JsonConverterException.
        final JsonConverter<Object> objects = new JsonConverter<>(new TypeReference<Object>() {});
        assertThrows(JsonConverterException.class, () -> objects.convertToDatabaseColumn(new Object()));
    }
}
