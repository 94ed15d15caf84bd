/*
 * Carries one public, mutable message string, and @Keep protects it from code shrinking.
 */
package com.renrorex.model;

import androidx.annotation.Keep;

@Keep
public class MessageEvent {
    public String message;
}
