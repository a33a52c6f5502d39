/*
 * Control passes from Update, which holds the raw argument, to NewMessageUpdate, which reads the
 * message fields, and its text then feeds StatusSet. An argument that is not a message event
 * prints only the exception message.
 */
import java.io.IOException;

import org.quarorio.vk.requests.StatusSet;
import org.quarorio.vkUser.longpoll.updates.NewMessageUpdate;
import org.quarorio.vkUser.longpoll.updates.Update;

/** Reads each argument as a raw long-poll update, prints the message in it and a status.set request of its text. */
public class Example {

    public static void main(String[] args) {
        for (String arg : args) {
            Update update = new Update(arg, "update");
            try {
                NewMessageUpdate message = new NewMessageUpdate(update);
                System.out.println(message.from + " peer_id=" + message.peer_id + " from_id=" + message.from_id
                        + " from_me=" + message.from_me + " timestamp=" + message.timestamp
                        + " text=" + message.text + " attachments=" + message.attachments);
                StatusSet request = new StatusSet(message.text);
                System.out.println(request.method + " " + request.params);
            } catch (IOException e) {
                // The loop then moves on, so one bad argument doesn't stop the others.
                System.out.println(e.getMessage());
            }
        }
    }

}
