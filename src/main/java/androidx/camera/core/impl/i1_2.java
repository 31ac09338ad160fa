/*
 * Bundles many unrelated callbacks into one class, and the int chosen at construction picks which
 * branch runs in each interface method. One class can thus act as a SQLite cursor reader, a
 * component factory, a Task continuation, a JSON parser, a use-case filter and more. A kind with
 * no case of its own in a method falls to that method's default branch. Kinds 7 and 9 work
 * together: the kind-7 query's cursor is handed on with a kind-9 instance, whose column reads
 * follow that query's select order. Instances hold no state besides the kind, but kind 1 of apply
 * writes to a shared static object.
 */
package androidx.camera.core.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import pa.Task;

public final class i1_2 implements UseCaseAttachState.a_2, i.a_2, g2.c0_2, x8.m_2.a_2, re.f_2.a_2, pc.f_2, xc.a_2.a_3, n8.e_2, ud.g_2, ud.h_2, pa.c_2, pa.g_2, pa.j_2, pc.e_2
{
    // selects which of the bundled callbacks this instance performs
    public final int a;

    /**
     * The kind never changes after construction; each switch below reads it on every call.
     */
    public i1_2(final int kind) {
        this.a = kind;
    }

    /**
     * Converts one input to one output depending on kind; each branch casts the input to the type
     * it expects, so a mismatched input throws ClassCastException.
     */
    @Override
    public final Object apply(final Object instance) {
        switch (this.a) {
            default: {
                return ((qe.i_2) instance).g();
            }
            // Kind 4 casts the database and returns null without touching it.
            case 4: {
                final SupportSQLiteDatabase database = (SupportSQLiteDatabase) instance;
                return null;
            }
            case 7: {
                final SQLiteDatabase database = (SQLiteDatabase) instance;
                final n8.b_2 logger = x8.m_2.f;
                // Selects each transport context that has at least one event, only once thanks to
                // distinct; the columns come back as _id, backend_name, priority and extras at
                // indexes 0 to 3, the layout the kind-9 reader relies on when this cursor is
                // passed with it to x8.m_2.M.
                final Object query = x8.m_2.M(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new i1_2(9));
                return (List) query;
            }
            case 20: {
                return ((nd.l_2) instance).g();
            }
            case 1: {
                // The same static object's b field is overwritten on every call and that object is
                // returned, so the last value stored wins for every holder of it.
                final q.u_2 value = (q.u_2) instance;
                final androidx.camera.lifecycle.b_2 target = androidx.camera.lifecycle.b_2.c;
                target.b = value;
                return target;
            }
            case 11: {
                // Advances the cursor and reports whether a row was reached, false once past the
                // last row.
                return ((Cursor) instance).moveToNext();
            }
            case 6: {
                // Returns the inserted row's id boxed as a Long, or -1 if the insert failed.
                return ((SupportSQLiteStatement) instance).executeInsert();
            }
            case 8: {
                final Throwable t = (Throwable) instance;
                final n8.b_2 logger2 = x8.m_2.f;
                // Never returns normally: the given throwable becomes the cause of a new y8.a_2
                // thrown with a fixed message.
                throw new y8.a_2("Timed out while trying to open db.", t);
            }
            case 10: {
                final Cursor cursor = (Cursor) instance;
                final n8.b_2 logger3 = x8.m_2.f;
                // Reads column 0 of the next row only; an empty cursor yields null rather than 0.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            }
            case 3: {
                return ((SupportSQLiteDatabase) instance).inTransaction();
            }
            case 5: {
                return ((SupportSQLiteDatabase) instance).getPath();
            }
            case 19: {
                final wc.a0_2 report = (wc.a0_2) instance;
                final jd.d_2 encoder = xc.a_2.a;
                // Encodes the report as text and returns its UTF-8 bytes; an IOException during
                // encoding is caught, and whatever text had been written is returned.
                final StringWriter stringWriter = new StringWriter();
                try {
                    encoder.a(report, stringWriter);
                }
                catch (IOException ex) {}
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            }
            case 9: {
                final Cursor cursor = (Cursor) instance;
                final n8.b_2 logger4 = x8.m_2.f;
                final ArrayList list = new ArrayList();
                // Builds one object per row: column 1 goes to b, column 2's int passes through
                // a9.a_2.b before c, and column 3 is Base64 text decoded with default flags into
                // builder.b.
                while (cursor.moveToNext()) {
                    final q8.j_2.a_2 builder = q8.s_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(a9.a_2.b(cursor.getInt(2)));
                    final String string = cursor.getString(3);
                    byte[] decode = null;
                    // A null extras column leaves builder.b null instead of passing null to
                    // Base64.decode.
                    if (string != null) {
                        decode = Base64.decode(string, 0);
                    }
                    builder.b = decode;
                    list.add(builder.a());
                }
                return list;
            }
            case 23: {
                final Cursor cursor = (Cursor) instance;
                final int ignored = pd.r0_2.l;
                // Reads column 0 of the current row without moving the cursor, so the caller must
                // already have placed it on a row.
                return cursor.getLong(0);
            }
        }
    }

    /**
     * Builds an object from the container: kinds 0 to 2 hand the container to a registrar, kind 3
     * assembles vd.e_2 from four lookups, and any other kind takes the default.
     */
    @Override
    public final Object g(final pc.t_2 container) {
        switch (this.a) {
            default: {
                final Set set = container.F(re.d_2.class);
                // Lazily creates the shared re.c_2 with double-checked locking; the second read
                // inside the lock stops two racing threads from each creating one, and once the
                // field is set later calls skip the lock.
                re.c_2 instance = re.c_2.b;
                if (instance == null) {
                    synchronized (re.c_2.class) {
                        instance = re.c_2.b;
                        if (instance == null) {
                            instance = new re.c_2();
                            re.c_2.b = instance;
                        }
                    }
                }
                return new re.b_2(set, instance);
            }
            case 0: {
                return AbtRegistrar.a(container);
            }
            case 1: {
                return TransportRegistrar.a(container);
            }
            case 2: {
                return FirestoreRegistrar.a(container);
            }
            case 3: {
                // Arguments are read in this order: the Context, d() of the fc.e_2 instance, the
                // set of vd.f_2, and container.o for re.g_2.
                return new vd.e_2(container.a(Context.class), container.a(fc.e_2.class).d(), container.F(vd.f_2.class), container.o(re.g_2.class));
            }
        }
    }

    /**
     * Filter for UseCaseAttachState.b: it accepts exactly the states whose b flag is set, so b()
     * gathers the configs of the same states that UseCaseAttachState.a() adds to its builder.
     */
    @Override
    public final boolean i(final UseCaseAttachState.b_2 state) {
        return state.b;
    }

    @Override
    public final void f(final md.d_2 event) {
        // The cast is the only effect, and it throws ClassCastException unless the event object is
        // a String.
        final String name = (String) (Object) event;
    }

    /**
     * Casts the argument to ds.e_2 and calls its b(); any other type throws ClassCastException.
     */
    @Override
    public final void b(final Object o) {
        ((ds.e_2) o).b();
    }

    /**
     * The input is only cast to the remote-config type; the returned task is pa.m_2.e(null)
     * whatever the input.
     */
    @Override
    public final Task then(final Object o) {
        final com.google.firebase.remoteconfig.internal.a_2.a_3 result = (com.google.firebase.remoteconfig.internal.a_2.a_3) o;
        return pa.m_2.e(null);
    }

    @Override
    public final Object then(final Task task) throws com.google.firebase.firestore.i_2 {
        // Any kind other than 22 ignores the task, reads a static field and returns 403 boxed as
        // an Integer.
        switch (this.a) {
            default: {
                final Object ignored = com.google.firebase.messaging.i_2.c;
                return 403;
            }
            case 22: {
                // Takes the task's value through l(). When b() is true the document is returned as
                // it is. When b() is false, g() decides: true gives null and false throws
                // UNAVAILABLE.
                qd.g_2 document = (qd.g_2) task.l();
                if (!document.b()) {
                    if (!document.g()) {
                        throw new com.google.firebase.firestore.i_2("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", com.google.firebase.firestore.i_2.a_2.UNAVAILABLE);
                    }
                    document = null;
                }
                return document;
            }
        }
    }

    @Override
    public final String e(final Context context) {
        // Kind 12 reports the minimum SDK and any other kind the installer; both return an empty
        // string rather than null when nothing is available.
        switch (this.a) {
            default: {
                final PackageManager packageManager = context.getPackageManager();
                final String packageName = context.getPackageName();
                String installerSource = "";
                // getInstallerPackageName can return null, and then the empty string is returned
                // without calling FirebaseCommonRegistrar.a.
                final String installerPackageName = packageManager.getInstallerPackageName(packageName);
                if (installerPackageName != null) {
                    installerSource = FirebaseCommonRegistrar.a(installerPackageName);
                }
                return installerSource;
            }
            case 12: {
                final ApplicationInfo applicationInfo = context.getApplicationInfo();
                String minSdk = "";
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices always
                // get the empty string.
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    minSdk = String.valueOf(applicationInfo.minSdkVersion);
                }
                return minSdk;
            }
        }
    }

    @Override
    public final Object c(final JsonReader jsonReader) throws IOException {
        // Parses one JSON value: the default and kind 16 delegate to xc.a_2, while kinds 15 and 17
        // read an object field by field.
        switch (this.a) {
            default: {
                return xc.a_2.a(jsonReader);
            }
            case 15: {
                final jd.d_2 encoder2 = xc.a_2.a;
                jsonReader.beginObject();
                byte[] decode = null;
                String nextString = null;
                // Keys other than filename and contents are skipped, and a repeated key overwrites
                // the earlier value.
                while (jsonReader.hasNext()) {
                    final String nextName = jsonReader.nextName();
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        }
                        else {
                            // Flag 2 is Base64.NO_WRAP, so contents are decoded without expecting
                            // line breaks.
                            decode = Base64.decode(jsonReader.nextString(), 2);
                            if (decode == null) {
                                throw new NullPointerException("Null contents");
                            }
                            continue;
                        }
                    }
                    else {
                        if ((nextString = jsonReader.nextString()) == null) {
                            throw new NullPointerException("Null filename");
                        }
                        continue;
                    }
                }
                jsonReader.endObject();
                // Collects the name of each absent field. With only filename present the exception
                // reads "Missing required properties: contents"; with both absent it ends in
                // "filename contents".
                String s = "";
                if (nextString == null) {
                    s = " filename";
                }
                if (decode == null) {
                    s += " contents";
                }
                if (s.isEmpty()) {
                    return new wc.f_2(nextString, decode);
                }
                throw new IllegalStateException("Missing required properties:".concat(s));
            }
            case 16: {
                return xc.a_2.b(jsonReader);
            }
            case 17: {
                final jd.d_2 encoder3 = xc.a_2.a;
                final wc.n_2.a_2 builder = new wc.n_2.a_2();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String nextName2 = jsonReader.nextName();
                    // Unknown names are skipped and a repeated name overwrites the builder field;
                    // fields that never appear are left for builder.a() to deal with.
                    switch (nextName2) {
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                        case "name": {
                            final String nextString2 = jsonReader.nextString();
                            if (nextString2 == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.c = nextString2;
                            continue;
                        }
                        case "uuid": {
                            // The uuid arrives as NO_WRAP Base64 and is turned into a String with
                            // the wc.a0_2.a charset.
                            builder.d = new String(Base64.decode(jsonReader.nextString(), 2), wc.a0_2.a);
                            continue;
                        }
                        case "size": {
                            builder.b = jsonReader.nextLong();
                            continue;
                        }
                        case "baseAddress": {
                            builder.a = jsonReader.nextLong();
                            continue;
                        }
                    }
                }
                jsonReader.endObject();
                return builder.a();
            }
        }
    }

    /**
     * Returns the list that the registrar's getComponents gives.
     */
    @Override
    public final List a(final ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
