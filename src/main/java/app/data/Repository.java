package app.data;

import P1.t_2;
import j2.b_2;
import j2.h_2;

public final class Repository {
    public final t_2 database;
    public final b_2 executor;

    public Repository(final t_2 database) {
        this.database = database;
        // The database is shared with the executor built here.
        this.executor = new b_2(database, 7);
        new h_2(database, 21);
        new h_2(database, 22);
    }
}
