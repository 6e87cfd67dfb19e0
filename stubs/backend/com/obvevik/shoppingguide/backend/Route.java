package com.obvevik.shoppingguide.backend;

import java.util.Map;

/** One backend route: answers the form fields with the "data" part of the envelope (Gson-serialised). */
public interface Route {
    Object answer(Map<String, String> fields, Data data);
}
