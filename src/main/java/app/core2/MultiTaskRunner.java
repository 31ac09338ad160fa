/*
 * Dispatches many unrelated callback interfaces through one object: the constructor stores a kind
 * number and a payload, and each interface method casts the payload to the type its kind expects
 * and does that kind's work. Methods with several behaviours switch on kind, so a kind not named
 * in a method's switch falls into that method's default branch and its payload cast. The apply
 * path sends a gzip-compressed JSON POST and turns the reply into a status, redirect or wait
 * result. The get path advances index backfill offsets one collection at a time. The Task
 * callbacks route success and failure to completers, latches or token storage.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;

import pa.Task;
import app.camera.CameraRuntime;

// Runs one of several callbacks; kind selects which one and payload holds its target.
public final class MultiTaskRunner implements r2.b_2.c_2, i.a_2, y8.b_2.a_2, x8.m_2.c_2, sc.a_2, pa.c_2, xd.a_2.a_3, ud.k_2, ud.g_2, td.r_2.a_2, pa.e_2, pa.f_2, fa.b_2.b_3, fw.o_2.b_2 {
    /**
     * Selects the branch in the switching methods. Values named in the switches are 0 to 4, 7 to
     * 9, 13 to 15 and 21 to 23; any other value reaches the default branch of whichever switching
     * method is called.
     */
    public final int kind;
    /**
     * Held untyped and cast without a check in every method, so a payload of the wrong type for
     * the kind fails with ClassCastException only when the method runs.
     */
    public final Object payload;

    public MultiTaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Stores the provider's value into the holder's c field and then calls b on it when it is
     * non-null, both under the holder's monitor, so other code locking the same holder sees the
     * assignment and the call as one step.
     */
    @Override
    public void a(xd.b_2 provider) {
        md.a_2 holder = (md.a_2) payload;
        synchronized (holder) {
            mc.a_2 value = (mc.a_2) provider.get();
            holder.c = value;
            if (value != null) {
                value.b();
            }
        }
    }

    /**
     * The whole switch sits inside one catch that rethrows through sneakyThrow, so a checked
     * IOException from the network branch leaves apply unwrapped even though apply declares no
     * checked exceptions.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 2: {
                    CameraRuntime runtime = (CameraRuntime) payload;
                    Object lock = CameraRuntime.instanceLock;
                    return runtime;
                }
                case 4: {
                    androidx.camera.view.e_2 observer = (androidx.camera.view.e_2) payload;
                    observer.a(androidx.camera.view.i_2.f_2.STREAMING);
                    return null;
                }
                // Posts the request body to request.a and maps the outcome to a result of status
                // code, optional redirect URL and a long taken from the response. The connect
                // timeout is fixed at 30000 ms, while the read timeout comes from backend.g.
                case 7: {
                    o8.b_2 backend = (o8.b_2) payload;
                    o8.b_2.a_2 request = (o8.b_2.a_2) input;
                    URL url = request.a;
                    if (Log.isLoggable(u8.a_2.b("CctTransportBackend"), 4)) {
                        String.format("Making request to: %s", url);
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 comes back to the caller
                    // with its Location header.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Only failures while sending the body are mapped to status codes.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        // backend.a writes request.b through the gzip stream, matching the
                        // Content-Encoding header set above. Closing the try resources writes the
                        // gzip trailer before the response code is read.
                        backend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        u8.a_2.b("CctTransportBackend");
                        // An unreachable or unresolvable host is reported as status 500; any other
                        // IOException or hd.b_2 raised while writing is reported as 400.
                        return new o8.b_2.b_3(500, null, 0L);
                    } catch (hd.b_2 | IOException e) {
                        u8.a_2.b("CctTransportBackend");
                        return new o8.b_2.b_3(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    if (Log.isLoggable(u8.a_2.b("CctTransportBackend"), 4)) {
                        String.format("Status Code: %d", responseCode);
                    }
                    u8.a_2.a(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    u8.a_2.a(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // Example: a 200 reply reads the body, a 404 returns status 404 with no URL
                    // and 0, and a 302 skips this block to build the redirect result.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new o8.b_2.b_3(responseCode, null, 0L);
                        }
                        // The body is decompressed only when the server labels it gzip; p8.n_2.a
                        // parses it, and its field a becomes the third result value.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            long waitMillis = p8.n_2.a(new BufferedReader(new InputStreamReader(stream))).a;
                            return new o8.b_2.b_3(responseCode, null, waitMillis);
                        }
                    }
                    // new URL throws MalformedURLException when the Location header is missing or
                    // invalid, and that exception leaves apply through the catch.
                    return new o8.b_2.b_3(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                }
                default: {
                    pd.p0_2 store = (pd.p0_2) payload;
                    Cursor cursor = (Cursor) input;
                    // Reads column 0 as an int and column 1 as a blob, so the cursor must already
                    // sit on a row that has both columns.
                    return store.j(cursor.getInt(0), cursor.getBlob(1));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void b(Bundle p) {
        ((qc.b_2) payload).a.b(p);
    }

    /**
     * Hands the completer to the payload so the payload can finish its future later, and returns a
     * descriptive string for that future.
     */
    @Override
    public String c(r2.b_2.a_2 callback) {
        switch (kind) {
            case 0:
                CameraControlImpl cameraControl = (CameraControlImpl) payload;
                // Runs CameraTask kind 1 on the camera control's executor with the completer, not
                // on the calling thread.
                cameraControl.executor.execute(new CameraTask(1, cameraControl, callback));
                return "triggerAf";
            case 1:
                StreamingSession capturePipeline = (StreamingSession) payload;
                // Keeps the completer in the session, so the session's later completion resolves
                // the future this call describes.
                capturePipeline.startStreamingCompleter = callback;
                return "StartStreamingFuture[session=" + capturePipeline + "]";
            case 3:
                vb.b_2 future = (vb.b_2) payload;
                u.f_2.f(false, future, callback, fc.a_2.t());
                return "nonCancellationPropagating[" + future + "]";
            default:
                androidx.camera.view.q_2 textureViewImpl = (androidx.camera.view.q_2) payload;
                // Stores the completer in the view's j holder.
                textureViewImpl.j.set(callback);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public void d(Exception exception) {
        RemoteConfigManager.b((RemoteConfigManager) payload, exception);
    }

    /**
     * Kind 8 returns x8.d_2.p(), and kind 9 calls d on the payload's i field. Any other kind
     * passes each q8.s_2 from initializer.b.D() to initializer.c.a with the value 1.
     */
    @Override
    public Object e() {
        switch (kind) {
            case 8:
                return ((x8.d_2) payload).p();
            case 9:
                ((w8.j_2) payload).i.d();
                return null;
            default:
                w8.l_2 initializer = (w8.l_2) payload;
                Iterator<q8.s_2> iter = initializer.b.D().iterator();
                while (iter.hasNext()) {
                    initializer.c.a(iter.next(), 1);
                }
                return null;
        }
    }

    /**
     * Begins a transaction and returns null, so ending the transaction is left to the caller.
     */
    @Override
    public Object f() {
        SQLiteDatabase database = (SQLiteDatabase) payload;
        n8.b_2 encoding = x8.m_2.f;
        database.beginTransaction();
        return null;
    }

    /**
     * Backfills at most backfiller.e documents across collections and returns how many were
     * written.
     */
    @Override
    public Object get() {
        pd.f_2 backfiller = (pd.f_2) payload;
        rb.g_2<pd.g_2> c = backfiller.c;
        pd.g_2 iCurrentSequenceNumberCache = c.get();
        HashSet hashSet = new HashSet();
        int target = backfiller.e;
        int assigned = target;
        String nextUser;
        // The loop stops when the budget is used up, when f yields no collection, or when f yields
        // one already handled in this call, so a collection is processed at most once per call.
        while (assigned > 0 && (nextUser = iCurrentSequenceNumberCache.f()) != null && !hashSet.contains(nextUser)) {
            ud.i_2.a("IndexBackfiller", "Processing collection: %s", nextUser);
            pd.g_2 indexBackfillerBackingCache = c.get();
            pd.h_2 localDocuments = backfiller.d.get();
            qd.b_2 localOffset = indexBackfillerBackingCache.h(nextUser);
            // Reads up to assigned documents past the stored offset. Any budget still left is
            // offered to overlays with batch numbers above localOffset.e.
            Map<qd.i_2, qd.n_2> docs = localDocuments.a.a(nextUser, localOffset, assigned);
            // Example: with assigned 50 and 20 documents read, overlays are fetched with a limit
            // of 30; with 50 documents read, the overlay query is skipped.
            Map overlays = assigned - docs.size() > 0 ? localDocuments.c.c(localOffset.e, assigned - docs.size(), nextUser) : Collections.emptyMap();
            Iterator<rd.j_2> iter = overlays.values().iterator();
            int highestOverlaySeenSinceLastOffset = -1;
            while (iter.hasNext()) {
                rd.j_2 next = iter.next();
                if (!docs.containsKey(next.a())) {
                    // A document named by an overlay but not already read is added: for an rd.k_2
                    // overlay it is looked up through localDocuments.a.d, otherwise qd.n_2.m
                    // supplies it.
                    docs.put(next.a(), next.c() instanceof rd.k_2 ? localDocuments.a.d(next.a()) : qd.n_2.m(next.a()));
                }
                // Tracks the largest overlay batch number; it stays -1 when there are no overlays.
                highestOverlaySeenSinceLastOffset = Math.max(highestOverlaySeenSinceLastOffset, next.b());
            }
            localDocuments.f(overlays, docs.keySet());
            HashMap<qd.i_2, pd.y_2> convert = localDocuments.a(docs, overlays, Collections.emptySet());
            dd.c_2 set = qd.h_2.a;

            for (Map.Entry<qd.i_2, pd.y_2> next2 : convert.entrySet()) {
                // set is reassigned from p for each entry, so the accumulated pairs live in p's
                // return value, not in the starting qd.h_2.a.
                set = set.p(next2.getKey(), next2.getValue().a);
            }

            indexBackfillerBackingCache.b(set);
            Iterator primaryKeyInspectionIter = set.iterator();
            qd.b_2 winningVersion = localOffset;

            while (primaryKeyInspectionIter.hasNext()) {
                // Starts from the previous offset and keeps only greater versions, so the new
                // offset never sorts before the old one.
                qd.b_2 currentBatchVersion = qd.l_2.a_2.e((qd.g_2) ((Map.Entry) primaryKeyInspectionIter.next()).getValue());
                if (currentBatchVersion.compareTo(winningVersion) > 0) {
                    winningVersion = currentBatchVersion;
                }
            }

            qd.r_2 nextReadTime = winningVersion.c;
            // Example: previous batch 7 and highest overlay 9 give 9; with no overlays, -1 loses
            // and 7 is kept.
            int nextBatchNumber = Math.max(highestOverlaySeenSinceLastOffset, localOffset.e);
            qd.b_2 newOffset = new qd.b_2(nextReadTime, winningVersion.d, nextBatchNumber);
            ud.i_2.a("IndexBackfiller", "Updating offset: %s", newOffset);
            indexBackfillerBackingCache.e(nextUser, newOffset);
            assigned -= set.size();
            hashSet.add(nextUser);
        }
        // Example: target 100 and two collections writing 40 and 30 leave assigned at 30, so 70 is
        // returned.
        return target - assigned;
    }

    @Override
    public void onComplete(Task p) {
        switch (kind) {
            case 21:
                com.google.firebase.messaging.h0_2.b((Intent) payload);
                break;
            case 22:
                com.google.firebase.messaging.j0_2.a_2 pending = (com.google.firebase.messaging.j0_2.a_2) payload;
                int i = com.google.firebase.messaging.i0_2.b;
                pending.b.d(null);
                break;
            case 23:
                ((ScheduledFuture) payload).cancel(false);
                break;
            default:
                Context context = (Context) payload;
                try {
                    if (p.isSuccessful()) {
                        String token = (String) p.getResult();
                        // The token is stored with mh.n_2.a only when it is non-null and uv.k_2.s1
                        // is false. Otherwise, and also when the task failed or handling threw,
                        // mh.n_2.c is called.
                        if (token != null && !uv.k_2.s1(token)) {
                            mh.n_2.a(context, token);
                        } else {
                            mh.n_2.c(context);
                        }
                    } else {
                        mf.l_2 logger = jg.f_2.e;
                        jg.f_2.a_2.a(1, p.getException(), mh.o_2.a);
                        mh.n_2.c(context);
                    }
                } catch (Exception e2) {
                    mf.l_2 logger = jg.f_2.e;
                    jg.f_2.a_2.a(1, e2, mh.p_2.a);
                    mh.n_2.c(context);
                }
                break;
        }
    }

    /**
     * Returns Boolean true for kind 13 and for the default branch when the task succeeded, and
     * false when it failed. Kinds 14 and 15 return null.
     */
    @Override
    public Object then(Task p) {
        boolean is_report_preference_stored = false;
        switch (kind) {
            case 13:
                if (p.isSuccessful()) {
                    uc.d0_2 report = (uc.d0_2) p.getResult();
                    report.c();
                    File reportFile = report.b();
                    if (reportFile.delete()) {
                        reportFile.getPath();
                    } else {
                        reportFile.getPath();
                    }
                    // True once the task succeeded, whether or not the report file was deleted.
                    is_report_preference_stored = true;
                } else {
                    p.getException();
                }
                return is_report_preference_stored;
            case 14: {
                CountDownLatch latch = (CountDownLatch) payload;
                ExecutorService executorService = uc.o0_2.a;
                // Counts down whatever the task's outcome, so a waiter is released either way.
                latch.countDown();
                return null;
            }
            case 15: {
                pa.k_2 completion = (pa.k_2) payload;
                ExecutorService executorService = uc.o0_2.a;
                if (p.isSuccessful()) {
                    // Forwards the outcome to the completion. If a failed task carries no
                    // exception, requireNonNull throws NullPointerException.
                    completion.d(p.getResult());
                } else {
                    Exception exception = p.getException();
                    Objects.requireNonNull(exception);
                    completion.c(exception);
                }
                return null;
            }
            default:
                se.a_2 handler = (se.a_2) payload;
                if (p.isSuccessful()) {
                    te.b_2 costFetcher = handler.c;
                    synchronized (costFetcher) {
                        // costFetcher.c is replaced while holding the fetcher's own monitor, and
                        // b.a is called after that lock is released.
                        costFetcher.c = pa.m_2.e(null);
                    }
                    costFetcher.b.a();
                    if (p.getResult() != null) {
                        JSONArray array = ((te.c_2) p.getResult()).d;
                        gc.c_2 listener = handler.a;
                        if (listener != null) {
                            try {
                                // A JSONException or gc.a_2 from converting or delivering the
                                // array is discarded, and the result is still true.
                                listener.b(se.a_2.b(array));
                            } catch (JSONException | gc.a_2 ignored) {
                            }
                        }
                    }
                    is_report_preference_stored = true;
                }
                return is_report_preference_stored;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates with its own type. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
