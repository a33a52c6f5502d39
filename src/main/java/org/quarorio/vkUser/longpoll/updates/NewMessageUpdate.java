/*
 * Turns one long-poll event array into a message record, reading the id, flags, peer, time, text
 * and attachments from fixed positions after checking that the first element is 4. Peers above
 * 2000000000 count as chats: the sender comes from the "from" field of the object at index 6, and
 * attachments sit at index 7. Other peers count as users, with attachments at index 6. Both
 * constructors do the same work, one from raw text and one from an existing Update.
 */
package org.quarorio.vkUser.longpoll.updates;

import com.google.gson.JsonObject;

import java.io.IOException;

public class NewMessageUpdate extends Update {

    public Long message_id;
    public Integer from_id, peer_id;
    public boolean from_me;
    public Long timestamp;
    public String text;
    public From from;
    public Integer getFrom_id() {
        return from_id;
    }
    public Long getTimestamp() {
        return timestamp;
    }
    public String getText() {
        return text;
    }

    public JsonObject attachments;

    public enum From {
        chat,
        user
    }

    public NewMessageUpdate(String unparsedUpdate) throws IOException {
        super(unparsedUpdate, "message");
        // The superclass has already parsed the text, so only an array whose first element is not
        // 4 is rejected here, with an IOException.
        if(parsedUpdate.get(0).getAsInt() != 4) throw new IOException("Update is not a message");
        message_id = (long) getParsedUpdate().get(1).getAsInt();
        if(getParsedUpdate().get(3).getAsInt() > 2000000000) {
            from = From.chat;
            peer_id = getParsedUpdate().get(3).getAsInt();
            from_id = getParsedUpdate().get(6).getAsJsonObject().get("from").getAsInt();
            text = getParsedUpdate().get(5).getAsString();
            timestamp = getParsedUpdate().get(4).getAsLong();
            // Bit 2 of the flags marks an outgoing message: flags 3 gives 3 & 2 = 2, so from_me is
            // true, while flags 1 gives 0, so it is false.
            from_me = (getParsedUpdate().get(2).getAsInt() & 2) > 0;
            attachments = getParsedUpdate().get(7).getAsJsonObject();
        } else {
            from = From.user;
            from_me = (getParsedUpdate().get(2).getAsInt() & 2) > 0;
            peer_id = getParsedUpdate().get(3).getAsInt();
            // In a direct dialog the peer is the other user, so an incoming message's sender is
            // the peer, and an outgoing one gets 0.
            from_id = from_me ? 0 : peer_id;
            text = getParsedUpdate().get(5).getAsString();
            timestamp = getParsedUpdate().get(4).getAsLong();
            attachments = getParsedUpdate().get(6).getAsJsonObject();
        }
    }
    /**
     * Parses the given update's raw text again rather than reusing its parsed array.
     */
    public NewMessageUpdate(Update update) throws IOException {
        super(update.unparsedUpdate, "message");
        if(parsedUpdate.get(0).getAsInt() != 4) throw new IOException("Update is not a message");
        message_id = (long) getParsedUpdate().get(1).getAsInt();
        if(getParsedUpdate().get(3).getAsInt() > 2000000000) {
            from = From.chat;
            peer_id = getParsedUpdate().get(3).getAsInt();
            from_id = getParsedUpdate().get(6).getAsJsonObject().get("from").getAsInt();
            text = getParsedUpdate().get(5).getAsString();
            timestamp = getParsedUpdate().get(4).getAsLong();
            from_me = (getParsedUpdate().get(2).getAsInt() & 2) > 0;
            attachments = getParsedUpdate().get(7).getAsJsonObject();
        } else {
            from = From.user;
            from_me = (getParsedUpdate().get(2).getAsInt() & 2) > 0;
            peer_id = getParsedUpdate().get(3).getAsInt();
            from_id = from_me ? 0 : peer_id;
            text = getParsedUpdate().get(5).getAsString();
            timestamp = getParsedUpdate().get(4).getAsLong();
            attachments = getParsedUpdate().get(6).getAsJsonObject();
        }
    }
}
