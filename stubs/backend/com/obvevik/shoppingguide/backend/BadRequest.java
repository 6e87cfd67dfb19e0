package com.obvevik.shoppingguide.backend;

/** Thrown by a route to answer status 1 with this message. */
public class BadRequest extends RuntimeException {
    public BadRequest(String msg) {
        super(msg);
    }
}
