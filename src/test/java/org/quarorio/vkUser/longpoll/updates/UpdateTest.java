/*
 * Checks that Update parses its text into a JSON array while keeping the original text and the
 * type string. Malformed JSON should throw Gson's JsonParseException, and valid JSON that is not
 * an array, such as an object, should throw IllegalStateException.
 */
package org.quarorio.vkUser.longpoll.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonParseException;
import org.junit.Test;

public class UpdateTest {

    @Test
    public void parsesArrayAndKeepsTextAndType() {
        Update update = new Update("[4,\"hi\"]", "update");
        assertEquals(4, update.getParsedUpdate().get(0).getAsInt());
        assertEquals("hi", update.getParsedUpdate().get(1).getAsString());
        assertEquals("[4,\"hi\"]", update.getUnparsedUpdate());
        assertEquals("update", update.type);
    }

    @Test
    public void rejectsMalformedTextAndNonArray() {
        assertThrows(JsonParseException.class, () -> new Update("[4,", "update"));
        assertThrows(IllegalStateException.class, () -> new Update("{\"a\":1}", "update"));
    }

}
