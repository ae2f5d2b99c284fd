// Stands for play-services-base's connection callbacks (d_2 = ConnectionCallbacks, e_2 = OnConnectionFailedListener).
package W2

typealias d_2 = com.google.android.gms.common.api.internal.ConnectionCallbacks

typealias e_2 = com.google.android.gms.common.api.internal.OnConnectionFailedListener
