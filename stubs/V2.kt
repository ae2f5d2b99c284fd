// Stands for play-services-basement's com.google.android.gms.common (b_2 = ConnectionResult).
package V2

typealias b_2 = com.google.android.gms.common.ConnectionResult
