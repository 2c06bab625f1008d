/*
 * Converts an attribute of type X to a JSON string column and back through one Jackson mapper,
 * using the type reference a subclass supplies so generic element types survive reading. Null maps
 * to null both ways; failures in either direction are logged with the value and rethrown
 * unchecked.
 */
package com.model.converter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.model.converter.exceptions.JsonConverterException;

import java.io.IOException;

import javax.persistence.AttributeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonConverter<X> implements AttributeConverter<X, String> {
    private static final Logger LOG = LoggerFactory.getLogger(JsonConverter.class);

    ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Keeps the full generic type, such as List<Price>, which a plain Class cannot express.
     */
    private final TypeReference<X> typeRef;

    public JsonConverter(TypeReference<X> typeRef) {
        this.typeRef = typeRef;
    }

    @Override
    public String convertToDatabaseColumn(X x) {
        if (x == null) return null;
        try {
            return objectMapper.writeValueAsString(x);
        } catch (JsonProcessingException e) {
            // Logging the value gives context, then the failure is rethrown
            // unchecked so the persistence operation fails.
            LOG.error("JSON writing error, " + x, e);
            throw new JsonConverterException("Can't serialize to JSON", e);
        }
    }

    @Override
    public X convertToEntityAttribute(String json) {
        // An empty column also reads as null instead of reaching Jackson.
        if (json == null || json.isEmpty()) return null;
        try {
            return objectMapper.readValue(json, typeRef);
        } catch (IOException e) {
            LOG.error("JSON reading error, " + json, e);
            throw new JsonConverterException("Can't deserialize from JSON", e);
        }
    }
}
