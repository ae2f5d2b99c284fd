// Stands for play-services-tasks (c_2 = OnCompleteListener, h_2 = Task).
package u3

typealias c_2 = com.google.android.gms.tasks.OnCompleteListener<Any?>

typealias h_2 = com.google.android.gms.tasks.Task<Any?>
