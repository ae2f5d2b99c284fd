// Stand-in for Cloud Firestore, which is not served here: one in-memory store per process, documents by path
// ("users/{id}"). Only the members the app calls, plus a document read; Tasks are the real play-services-tasks.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {
    internal val documents = HashMap<String, Map<String, Any?>>()

    fun collection(path: String) = CollectionReference(this, path)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic fun getInstance() = instance
    }
}

class CollectionReference internal constructor(private val db: FirebaseFirestore, private val path: String) {
    fun document(id: String) = DocumentReference(db, "$path/$id")
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    /** Replaces the whole document with [data]. */
    fun set(data: Map<String, Any?>): Task<Void> {
        synchronized(db) { db.documents[path] = HashMap(data) }
        // The task is already complete, with no network or disk behind it, while Firestore
        // completes a set task only once the backend has acknowledged the write.
        return Tasks.forResult(null)
    }

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(synchronized(db) { db.documents[path] }))
}

class DocumentSnapshot internal constructor(val data: Map<String, Any?>?)
