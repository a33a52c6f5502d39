/*
 * Declares a keyboard button type with no fields or methods of its own.
 */
package org.quarorio.vk.keyboard;

public class KeyboardButton {
}
