/* Stand-in for Google Play services' API client: a handle that the sign-in stand-in holds. */
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
