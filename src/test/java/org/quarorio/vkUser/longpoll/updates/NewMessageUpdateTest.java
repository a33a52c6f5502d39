/*
 * Exercises NewMessageUpdate on long-poll arrays of event code 4, message id, flags, peer id,
 * timestamp and text. A chat message adds an object whose string "from" becomes the sender id
 * before the attachments, while a user message puts attachments right after the text. Reading the
 * string directly or through an Update should give the same fields.
 */
package org.quarorio.vkUser.longpoll.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import org.junit.Test;

public class NewMessageUpdateTest {

    /**
     * Peer id 2000000001 is a chat; flags 3 is expected to set from_me, and "7" in the extra
     * object becomes from_id 7.
     */
    private static final String CHAT = "[4,12,3,2000000001,1700000000,\"hi\",{\"from\":\"7\"},{\"attach1\":\"photo\"}]";

    private static void assertChat(NewMessageUpdate message) {
        assertEquals(NewMessageUpdate.From.chat, message.from);
        assertEquals(Long.valueOf(12), message.message_id);
        assertEquals(Integer.valueOf(2000000001), message.peer_id);
        assertEquals(Integer.valueOf(7), message.from_id);
        assertTrue(message.from_me);
        assertEquals(Long.valueOf(1700000000), message.timestamp);
        assertEquals("hi", message.text);
        assertEquals("photo", message.attachments.get("attach1").getAsString());
    }

    @Test
    public void readsChatMessage() throws IOException {
        assertChat(new NewMessageUpdate(CHAT));
    }

    @Test
    public void readsChatMessageFromUpdate() throws IOException {
        assertChat(new NewMessageUpdate(new Update(CHAT, "update")));
    }

    @Test
    public void readsUserMessageIncomingAndOutgoing() throws IOException {
        // Flags 1 leaves from_me false, and from_id copies the peer id 42.
        NewMessageUpdate incoming = new NewMessageUpdate("[4,13,1,42,1700000001,\"in\",{\"attach1\":\"doc\"}]");
        assertEquals(NewMessageUpdate.From.user, incoming.from);
        assertFalse(incoming.from_me);
        assertEquals(Integer.valueOf(42), incoming.from_id);
        assertEquals("in", incoming.text);
        assertEquals(Long.valueOf(1700000001), incoming.timestamp);
        assertEquals("doc", incoming.attachments.get("attach1").getAsString());

        // Flags 2 marks it outgoing, so from_id is expected to be 0 while peer_id stays 42.
        NewMessageUpdate outgoing = new NewMessageUpdate(new Update("[4,14,2,42,1700000002,\"out\",{}]", "update"));
        assertTrue(outgoing.from_me);
        assertEquals(Integer.valueOf(0), outgoing.from_id);
        assertEquals(Integer.valueOf(42), outgoing.peer_id);
        assertEquals(Long.valueOf(1700000002), outgoing.timestamp);
    }

    @Test
    public void rejectsOtherEventCode() {
        // The event code is checked first, so the two-element array fails with this message rather
        // than on its missing fields.
        IOException e = assertThrows(IOException.class, () -> new NewMessageUpdate("[5,12]"));
        assertEquals("Update is not a message", e.getMessage());
    }

}
