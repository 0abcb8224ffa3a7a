// Stand-in for the play services "repairable" exception.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
