// Stand-in helper: reads the platform data file (system property platform.data, else the bundled
// platform-data.json) that the platform services' stand-ins answer from, anew on every call.
package com.melnelor.dcc;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PlatformData {
    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** The items of the named list whose field equals value, each read as type. */
    public static <T> List<T> find(String list, String field, Object value, Class<T> type) {
        String path = System.getProperty("platform.data");
        List<T> result = new ArrayList<>();
        try (InputStream in = path == null ? PlatformData.class.getResourceAsStream("/platform-data.json") : new FileInputStream(path)) {
            for (JsonNode item : MAPPER.readTree(in).path(list)) {
                if (item.has(field) && String.valueOf(value).equals(item.get(field).asText())) {
                    result.add(MAPPER.treeToValue(item, type));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public static <T> T get(String list, Object id, Class<T> type) {
        List<T> found = find(list, "id", id, type);
        return found.isEmpty() ? null : found.get(0);
    }
}
