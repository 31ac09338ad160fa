/*
 * Dispatches one of several callbacks, where `kind` picks the branch inside each interface method
 * and `arg0`/`arg1` are cast to whatever that branch needs. The methods cover fanning a deferred
 * value out to two handlers, running SQL, attaching capture or status completers, event-store
 * work, acknowledging a mutation batch against a local document store, and opening an RPC call.
 * The largest path is in `attachCompleter` kind 0, which chains camera capture steps on the
 * owner's sequential executor and completes the caller's completer from the image reader or the
 * capture callback. Callers must construct each instance with the `kind` and argument types the
 * intended method expects, because every cast is unchecked until it runs.
 */
package app.camera;

import android.content.Intent;
import android.view.Surface;

import androidx.sqlite.db.SupportSQLiteDatabase;

import batches.BatchResult;
import chains.FutureChain;
import chains.FutureUtils;
import collections.KeyMap;
import concurrency.ExecutorProvider;
import deferred.Deferred;
import deferred.DeferredValue;
import documents.Document;
import documents.DocumentKey;
import documents.Version;
import eventmodel.EventContext;
import events.EventStore;
import functions.MapFunction;
import futures.FutureAdapter;
import helpers.DurationFormatter;
import lambdas.CaptureStep;
import local.DocumentStore;
import metrics.DropMetrics;
import mutations.Mutation;
import mutations.MutationBatch;
import mutations.MutationResult;
import pending.PendingResult;
import remote.ChannelProvider;
import rpc.RpcChannel;
import rpc.RpcMethod;
import sqlhelpers.ClosingHelper;
import suppliers.ValueSupplier;
import sync.SyncGuard;
import tasks.CompleteListener;
import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskResults;
import transforms.Transforms;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackDispatcher implements FutureAdapter.Resolver, MapFunction, SyncGuard.CriticalSection,
        Deferred.Handler, ValueSupplier, CompleteListener, TaskContinuation, Transforms.Transform {
    /**
     * Selects the branch in `apply`, `attachCompleter` and `execute`; the other interface methods
     * ignore it.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;

    public CallbackDispatcher(int kind, Object arg0, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Forwards the same value to `arg0` first and then to `arg1`, so the second handler runs only
     * if the first returns normally.
     */
    @Override
    public void handle(DeferredValue value) {
        var first = (Deferred.Handler) arg0;
        var second = (Deferred.Handler) arg1;
        first.handle(value);
        second.handle(value);
    }

    @Override
    public Object apply(Object t) {
        switch (kind) {
            // Runs `sql` with its bind arguments against the database passed in as `t`, and
            // returns null because the result is unused.
            case 3: {
                var sql = (String) arg0;
                var args = (Object[]) arg1;
                ((SupportSQLiteDatabase) t).execSQL(sql, args);
                return null;
            }
            default: {
                var tag = (ClosingHelper.StatementHolder) arg0;
                var db = (SupportSQLiteDatabase) t;

                tag.getClass();

                db.compileStatement(null);
                tag.getClass();

                throw null;
            }
        }
    }

    @Override
    public String attachCompleter(FutureAdapter.Completer completer) {
        // Each branch returns a label string for the completer; kind 0 starts a capture, kind 1
        // hands the completer out through an atomic reference, and any other kind provides a
        // surface.
        switch (kind) {
            case 0: {
                var owner = (CaptureUseCase) arg0;
                var request = (CaptureUseCase.CaptureRequest) arg1;

                // The image reader listener is set before any capture step is chained, so a frame
                // that arrives during the capture can still complete `completer`.
                owner.imageReader.setListener(new CompleterListener(completer), ExecutorProvider.callbackExecutor());

                var session = new CaptureUseCase.CaptureState();
                // The mode is recorded only once under the lock, so concurrent captures all see
                // the mode that the first caller stored.
                synchronized (owner.modeReference) {
                    if (owner.modeReference.get() == null) {
                        owner.modeReference.set(owner.currentMode());
                    }
                }

                PendingResult waitForRepeatingRequest;
                // The wait is skipped only when `awaitRepeating` is false and the current mode is
                // nonzero; in every other case the capture first waits for `checkCapture` with a
                // `RepeatingRequestCheck`.
                if (!owner.awaitRepeating && owner.currentMode() != 0) {
                    waitForRepeatingRequest = FutureUtils.immediate(null);
                } else {
                    var check = new RepeatingRequestCheck();
                    waitForRepeatingRequest = owner.captureHelper.checkCapture(check, 0L, null);
                }

                // The steps run in order on `sequentialExecutor`: the repeating-request wait,
                // `CaptureStep` kind 3, `PreCaptureStep`, then `ResultMapper`, and finally
                // `CaptureStep` kind 2 with the request; each step starts only after the previous
                // one finishes.
                var captureFuture = FutureChain.from(FutureUtils.transform(
                                FutureChain.from(waitForRepeatingRequest)
                                        .transformAsync(new CaptureStep(3, owner, session), owner.sequentialExecutor)
                                        .transformAsync(new PreCaptureStep(owner, session), owner.sequentialExecutor),
                                new ResultMapper(0), owner.sequentialExecutor
                        ))
                        .transformAsync(new CaptureStep(2, owner, request), owner.sequentialExecutor);
                FutureUtils.addCallback(captureFuture, new CaptureCallback(owner, session, completer), owner.sequentialExecutor);

                // Once the completer's own future is done, for example when the caller cancels it,
                // this runnable is run against `captureFuture` on the direct executor.
                var captureResult = new FutureCanceller(captureFuture, 0);

                var executor = ExecutorProvider.directExecutor();
                var nestedFuture = completer.future;
                if (nestedFuture != null) {
                    nestedFuture.addListener(captureResult, executor);
                }
                return "takePictureInternal";
            }
            case 1: {
                var mReference = (AtomicReference) arg0;
                var tag = (String) arg1;
                // The completer is stored so code holding `mReference` can finish it later; a tag
                // "cam" gives the label "cam-status".
                mReference.set(completer);
                return tag + "-status";
            }
            default: {
                var owner = (androidx.camera.view.q_2) arg0;
                var surface = (Surface) arg1;
                owner.getClass();
                CameraLog.log("TextureViewImpl");
                owner.g.a(
                        surface,
                        ExecutorProvider.directExecutor(),
                        new androidx.camera.view.n_2(1, completer)
                );
                return "provideSurface[request=" + owner.g + " surface=" + surface + "]";
            }
        }
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 5: {
                var owner = (EventStore) arg0;
                var data = (EventContext) arg1;

                return owner.backend.lookup(data);
            }
            case 6: {
                var owner = (EventStore) arg0;
                var requests = (Iterable) arg1;

                owner.backend.record(requests);

                return null;
            }
            default: {
                var owner = (EventStore) arg0;
                var failed = (Map<String, Integer>) arg1;

                // Each map entry records one drop, with its integer count widened to long and the
                // map key passed as the final argument; an empty map records nothing.
                for (var entry : failed.entrySet()) {
                    long count = entry.getValue();
                    owner.metricsRecorder.recordDrop(
                            count,
                            DropMetrics.Reason.INVALID_PAYLOD,
                            entry.getKey()
                    );
                }
                return null;
            }
        }
    }

    /**
     * Acknowledges a written batch: first it stores the acknowledgement in the queue, then it
     * applies the server results to cached documents that are older than the acknowledged version,
     * removes the batch, and finally refreshes and returns the documents for the batch's keys.
     */
    @Override
    public Object get() {
        var owner = (DocumentStore) arg0;
        var mutationAndWriteTime = (BatchResult) arg1;
        var sequence = DocumentStore.sequence;
        owner.getClass();

        var batch = (MutationBatch) mutationAndWriteTime.batch;
        owner.queue.acknowledge(batch, (com.google.protobuf.i_2) mutationAndWriteTime.streamToken);
        var acknowledged = (MutationBatch) mutationAndWriteTime.batch;
        var iterator = acknowledged.getKeys().iterator();

        int index;
        List<Mutation> mutations;
        Object results;
        while (true) {
            var hasNext = iterator.hasNext();
            // `index`, `mutations` and `results` are reassigned on every pass, so they are set
            // even for an empty batch, and `index` is back at 0 when the loop exits.
            index = 0;
            mutations = acknowledged.mutations;
            results = mutationAndWriteTime.results;
            if (!hasNext) {
                break;
            }

            var docKey = (DocumentKey) iterator.next();
            var cache = owner.documentCache;
            var document = cache.get(docKey);
            var ackVersion = (Version) ((KeyMap) mutationAndWriteTime.docVersions).get(docKey);
            // The write's version map must have an entry for each key in the batch.
            DurationFormatter.checkState(ackVersion != null, "docVersions should contain every doc in the write.");

            // Results are applied only if the cached copy is older; a document at version 3
            // acknowledged at 5 is updated, but one already at 7 is left as it is.
            if (document.version.compareTo(ackVersion) < 0) {
                var size = mutations.size();
                var resultList = (List) results;
                // Mutations and results are matched by position, so the two lists must be the same
                // length.
                DurationFormatter.checkState(resultList.size() == size,
                        "Mismatch between mutations length (%d) and results length (%d)", size, resultList.size());
                // Only mutations whose key matches this document apply their result, so a batch
                // that touches several keys updates each document with its own results.
                for (; index < size; index++) {
                    var mutation = mutations.get(index);
                    if (mutation.key.equals(document.key)) {
                        mutation.applyResult(document, (MutationResult) resultList.get(index));
                    }
                }
                // Invalid documents are not written back to the cache.
                if (!document.type.equals(Document.DocumentType.INVALID)) {
                    cache.add(document, (Version) mutationAndWriteTime.commitVersion);
                }
            }
        }

        // The batch is removed from the queue, the queue is checked, and the batch id is released
        // only after every document has been updated.
        owner.queue.remove(acknowledged);
        owner.queue.verify();
        owner.batchTracker.release(acknowledged.batchId);

        var view = owner.documentView;
        var changed = new HashSet<>();
        // Because `index` starts at 0, this loop walks every result; when results 0 and 2 carry
        // transforms, the keys of mutations 0 and 2 are collected.
        while (true) {
            var resultList = (List) results;
            if (index >= resultList.size()) {
                break;
            }
            if (!((MutationResult) resultList.get(index)).transforms.isEmpty()) {
                changed.add(mutations.get(index).key);
            }
            index++;
        }
        // Only documents whose results had transforms are fetched again and refreshed in the view
        // before the batch's documents are read back.
        view.refresh(view.source.fetch(changed));
        return owner.documentView.getDocuments(batch.getKeys());
    }

    @Override
    public void onComplete(Task task) {
        com.google.firebase.messaging.h_2.a((com.google.firebase.messaging.h_2) arg0, (Intent) arg1, task);
    }

    /**
     * Takes the channel from the finished task, opens a new call for `request` with the provider's
     * call options, and returns that call as an already-completed task.
     */
    @Override
    public Object then(Task task) {
        var owner = (ChannelProvider) arg0;
        var request = (RpcMethod) arg1;
        owner.getClass();
        var stream = TaskResults.completed(((RpcChannel) task.getResult()).newCall(request, owner.callOptions));
        return stream;
    }
}
