/*
 * Maps a list of float arrays to and from a JSON text column.
 */
package com.model.converter;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public class BoundaryConverter extends JsonConverter<List<float[]>> {

    public BoundaryConverter() {
        super(new TypeReference<List<float[]>>() {});
    }
}
