package app.core;

/**
 * Stand-in for a Google Play services SDK internal (a service client), which cannot be had here.
 */
public class ServiceClient {
}
