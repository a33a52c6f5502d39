/*
 * Holds one long-poll event as its raw JSON text, the array parsed from it, and a type label
 * chosen by the caller.
 */
package org.quarorio.vkUser.longpoll.updates;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

public class Update {

    public final String unparsedUpdate;
    public final JsonArray parsedUpdate;
    public final String type;

    public String getUnparsedUpdate() {
        return unparsedUpdate;
    }

    public JsonArray getParsedUpdate() {
        return parsedUpdate;
    }

    public Update(String unparsedUpdate, String type) {
        this.type = type;
        this.unparsedUpdate = unparsedUpdate;
        // Parsing happens at construction, so malformed JSON or a non-array value makes the
        // constructor throw.
        parsedUpdate = JsonParser.parseString(unparsedUpdate).getAsJsonArray();
    }

}
