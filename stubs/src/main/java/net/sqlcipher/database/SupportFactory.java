// Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher), whose native library is built for
// Android devices only and can't load on the host that runs the app under Robolectric. It hands on to the framework's
// SQLite open helper, so the database works but is not encrypted here.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final FrameworkSQLiteOpenHelperFactory framework = new FrameworkSQLiteOpenHelperFactory();

    /** The passphrase and hook are the device library's; the host's SQLite has no cipher to give them to. */
    public SupportFactory(byte[] passphrase, Object hook, boolean clearPassphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
