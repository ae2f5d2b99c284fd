// Stands for compose-ui graphics (androidx.compose.ui.graphics): s_2 = Color. Only what app.profile.ProfileHolder uses.
package h0

typealias s_2 = androidx.compose.ui.graphics.Color
