package app.db.connection;

import androidx.room.BaseRoomConnectionManager;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function0;

public final class ConnectionOpener implements Function0 {

    public final int mode;
    public final BaseRoomConnectionManager.DriverWrapper driverWrapper;
    public final String fileName;

    public ConnectionOpener(BaseRoomConnectionManager.DriverWrapper driverWrapper, String fileName, int mode) {
        this.mode = mode;
        this.driverWrapper = driverWrapper;
        this.fileName = fileName;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is special; negative values or values above 0 take the default branch.
        switch (this.mode) {
            case 0:
                // Opens a connection that is restricted to reads.
                SQLiteConnection connection = this.driverWrapper.a(this.fileName);
                SQLite.execSQL(connection, "PRAGMA query_only = 1");
                return connection;
            default:
                return this.driverWrapper.a(this.fileName);
        }
    }
}
