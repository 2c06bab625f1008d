/*
 * Maps a list of Price objects to and from a JSON text column.
 */
package com.model.converter;

import com.fasterxml.jackson.core.type.TypeReference;
import com.model.Price;

import java.util.List;

public class PricesConverter extends JsonConverter<List<Price>> {

    public PricesConverter() {
        super(new TypeReference<List<Price>>() {});
    }
}
