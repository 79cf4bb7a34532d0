package ir.norvizo.data.database

import androidx.room.Room
import ir.norvizo.data.sharedPreferences.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Local storage bindings: one NavaDatabase ("nava_db", migrated by NavaMigrations), a DatabaseDao
 * per resolve and one SharedPreferences. Callers use the DAO on the main thread too.
 */
val databaseModule = module {
    single {
        Room.databaseBuilder(androidContext(), NavaDatabase::class.java, "nava_db")
            .allowMainThreadQueries()
            .addMigrations(*NavaMigrations.MIGRATIONS)
            .build()
    }
    factory { get<NavaDatabase>().databaseDao() }
    single { SharedPreferences(androidContext()) }
}
