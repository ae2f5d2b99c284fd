// Stands for kotlinx.coroutines.sync; these types only name the saved locks of app.flow's suspended frames.
package G4

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

interface a_2 : Semaphore

interface d_2 : Mutex
