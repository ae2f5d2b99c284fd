/*
 * A Callable that does one of four jobs chosen by kind, casting owner and argument to the types
 * that job needs. Kind 0 is the word insert that Repository submits through CoroutinesRoom. Kinds
 * 1 and 2 call Y() on the owner's d field and then read from it. Any other kind looks up an app
 * instance id, subject to consent. If the kind does not match the owner, the cast throws
 * ClassCastException.
 */
package app.data;

import androidx.room.RoomDatabase;
import com.google.android.gms.common.internal.Preconditions;
import kotlin.Unit;
import p3.f_2;
import p3.h_2;
import p3.p0_2;
import p3.v1_2;
import p3.x0_2;
import p3.y0_2;
import p3.z1_2;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final Object argument;
    public final int kind;
    public final Object owner;

    public TaskCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    // Inserts the word inside a transaction.
                    Repository repository = (Repository) owner;
                    RoomDatabase database = repository.database;
                    database.beginTransaction();
                    try {
                        // Under INSERT OR REPLACE, a WordItem whose id already exists overwrites
                        // that row.
                        repository.executor.insert((WordItem) argument);
                        // This line is reached only if insert returns normally, so when insert
                        // throws, endTransaction rolls the write back.
                        database.setTransactionSuccessful();
                    } finally {
                        // Runs whether the insert or setTransactionSuccessful() throws, so
                        // endTransaction() always follows a completed beginTransaction().
                        database.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    p0_2 service = (p0_2) owner;
                    service.d.Y();
                    return new f_2(service.d.d(((z1_2) argument).r));
                }
            case 2:
                {
                    p0_2 service = (p0_2) owner;
                    service.d.Y();
                    h_2 store = service.d.t;
                    v1_2.u(store);
                    return store.x0((String) argument);
                }
            default:
                {
                    z1_2 request = (z1_2) argument;
                    String appId = request.r;
                    // Fails before any consent lookup if the request carries a null or empty app
                    // id.
                    Preconditions.checkNotEmpty(appId);
                    v1_2 analytics = (v1_2) owner;
                    y0_2 consent = analytics.E(appId);
                    x0_2 storage = x0_2.ANALYTICS_STORAGE;
                    String instanceId;
                    // The instance id is only returned when analytics storage is granted.
                    if (consent.i(storage) && y0_2.d(100, request.M).i(storage)) {
                        instanceId = analytics.i(request).g();
                    } else {
                        analytics.zzj().E.g("Analytics storage consent denied. Returning null app instance id");
                        instanceId = null;
                    }
                    return instanceId;
                }
        }
    }
}
