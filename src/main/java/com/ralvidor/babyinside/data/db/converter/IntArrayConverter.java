/*
 * A pair of Room converter methods that invert each other, including for null and for an empty
 * array.
 */
package com.ralvidor.babyinside.data.db.converter;

import androidx.room.TypeConverter;

/**
 * Stores an int array as its values joined by commas, for example "10,15,20".
 */
public class IntArrayConverter {

    @TypeConverter
    public String fromArray(int[] values) {
        if (values == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }

    @TypeConverter
    public int[] toArray(String value) {
        if (value == null) {
            return null;
        }
        // Needed because "".split(",") yields one empty part, which parseInt would reject. With
        // this check, an empty array written as "" reads back as an empty array.
        if (value.isEmpty()) {
            return new int[0];
        }
        String[] parts = value.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // trim accepts spaces around a value, as in "10, 15"; any other text that is not a
            // number throws NumberFormatException.
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }
}
