/*
 * Stand-in for the Facebook SDK 3 HttpMethod (a sign-in service): the verb of a graph Request.
 */
package com.facebook;

public enum HttpMethod {
	GET, POST, DELETE
}
