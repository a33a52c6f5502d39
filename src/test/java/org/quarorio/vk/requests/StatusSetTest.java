/*
 * Checks that StatusSet targets status.set and appends the text after "text=" as given, leaving
 * spaces and & unescaped.
 */
package org.quarorio.vk.requests;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StatusSetTest {

    @Test
    public void buildsStatusSetWithRawText() {
        StatusSet request = new StatusSet("at work & busy");
        assertEquals("status.set", request.method);
        assertEquals("text=at work & busy", request.params);
    }

}
