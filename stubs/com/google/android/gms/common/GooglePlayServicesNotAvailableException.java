// Stand-in for the play services "not available" exception.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
