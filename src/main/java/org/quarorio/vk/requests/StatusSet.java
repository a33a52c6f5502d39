/*
 * Builds a status.set request that passes the given status as its text parameter.
 */
package org.quarorio.vk.requests;

public class StatusSet extends Request {
    public StatusSet(String status) {
        super("status.set", "text="+status);
    }
}
