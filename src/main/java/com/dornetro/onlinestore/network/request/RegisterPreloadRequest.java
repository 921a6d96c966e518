/*
 * Request type with no fields, so Gson writes an instance as an empty JSON object.
 */
package com.dornetro.onlinestore.network.request;

public final class RegisterPreloadRequest {
}
