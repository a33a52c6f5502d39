/*
 * Pairs an API method name with one parameter string; both are fixed once built.
 */
package org.quarorio.vk.requests;

public class Request {

    public final String method;
    public final String params;

    public Request(String method, String params) {
        this.method = method;
        this.params = params;
    }

}
