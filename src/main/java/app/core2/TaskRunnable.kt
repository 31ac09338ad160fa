/*
 * Runs one of many unrelated small actions picked by an integer kind, casting the untyped payload
 * to the type that kind expects, so a payload of the wrong type fails with ClassCastException at
 * the cast. A caller builds the runnable with a kind and payload and passes it to anything that
 * runs Runnables. Some kinds schedule more work themselves: kind 14 posts a DispatchLambda to the
 * job's executor, and kind 16 enqueues a fresh kind-16 runnable after every backfill. Kind 7 calls
 * semanticsPass, which compares current semantics nodes with the snapshot kept from the previous
 * pass, calls the delegate for each change, tracks panes, and stores a new snapshot for the next
 * pass.
 */
package app.core2

import a11y.NodeLookup
import android.app.Activity
import android.os.HandlerThread
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.q_2
import androidx.compose.ui.platform.u_2
import androidx.compose.ui.platform.w1_2
import androidx.core.app.ActivityCompat
import app.ui.focusWhenWindowReady
import auth.Account
import camera.CameraAvailability
import camera.CameraState
import camera.CameraStateCallback
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpFormFragment
import events.ActionEvent
import inapp.ActionDispatcher
import lists.ListText
import local.Backfiller
import local.DocumentsView
import local.OverlayMigrator
import local.RowCollector
import local.RowHandler
import local.SchedulerHolder
import local.SqlMutationQueue
import logging.Logger
import lottie.ResultListener
import lottie.ResultTask
import notification.ActionType
import remote.ConnectionHealth
import remote.ConnectionMonitor
import scheduling.SerialJob
import semantics.ActionEntry
import semantics.ConfigLookup
import semantics.CustomAction
import semantics.NodeActions
import semantics.NodeProperties
import semantics.UiNode
import stream.StreamWatcher
import stubs.StubTask
import text.SelectionRange
import tracking.LifecycleHandler
import tracking.ObserverErrorMessage
import util.DebugLog
import util.WorkQueue
import work.PendingFuture

/**
 * Both kind and payload are fixed at construction. The same instance can run more than once and
 * takes the same branch each time.
 */
class TaskRunnable(val kind: Int, val payload: Any?) : Runnable {
    override fun run() {
        // The branches share no state beyond their payload. Any kind not listed, including
        // negative values, falls through to the final branch, which expects a SignUpFormFragment.
        when (kind) {
            0 -> (payload as androidx.camera.core.impl.e_2).a()
            1 -> {
                val reopen = payload as CameraStateCallback.ScheduledReopen
                // A reopen marked cancelled does nothing. Otherwise the camera's state is compared
                // with REOPENING and the result passed to g0_2.Q before tryOpen is called.
                if (!reopen.cancelled) {
                    kotlinx.coroutines.g0_2.Q(null, reopen.callback.camera.state == CameraState.REOPENING)
                    reopen.callback.camera.tryOpen()
                }
            }
            2 -> DeferredJob.runJob(payload as DeferredJob)
            3 -> (payload as HandlerThread).quitSafely()
            4 -> (payload as PendingFuture).future.cancel(true)
            5 -> {
                val availability = payload as CameraAvailability
                // The camera is opened only if it is still PENDING_OPEN when this runs; any other
                // state leaves it untouched.
                if (availability.camera.state == CameraState.PENDING_OPEN) {
                    availability.camera.tryOpen()
                }
            }
            6 -> {
                val view = payload as AndroidComposeView
                // H0 is cleared before the stored event is dispatched. B0 must be non-null, or the
                // !! throws NullPointerException.
                view.H0 = false
                val event = view.B0!!
                // check throws IllegalStateException with this message unless the stored event's
                // masked action is 10.
                check(event.actionMasked == 10) { "The ACTION_HOVER_EXIT event was not cleared." }
                view.I(event)
            }
            7 -> semanticsPass(payload as q_2)
            8 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as () -> Any?).invoke()
            }
            9 -> ActivityCompat.a(payload as Activity)
            10 -> (payload as androidx.emoji2.text.k_2.b_2).c()
            11 -> {
                val owner = payload as androidx.lifecycle.n0_2
                // Both checks run in order in the same call. Because c is set just before the
                // second check, ON_PAUSE and ON_STOP can both be dispatched in one run when a and
                // b are both 0.
                if (owner.b == 0) {
                    owner.c = true
                    owner.f.f(androidx.lifecycle.r_2.a_2.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    owner.f.f(androidx.lifecycle.r_2.a_2.ON_STOP)
                    owner.d = true
                }
            }
            12 -> {
                payload as StubTask
                throw NullPointerException()
            }
            13 -> {
                val task = payload as ResultTask
                val result = task.result
                // A task with no result does nothing. A result with a value goes to the success
                // path, and only a null value reaches the failure path.
                if (result != null) {
                    val value = result.value
                    if (value != null) {
                        task.notifySuccess(value)
                    } else {
                        val error = result.exception
                        // The failure listeners are copied into a new list while holding the
                        // task's monitor, and the copy is iterated. With no listeners the error is
                        // only logged as a warning.
                        synchronized(task) {
                            val listeners = ArrayList<ResultListener<Throwable>>(task.failureListeners)
                            if (listeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", error)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(error)
                                }
                            }
                        }
                    }
                }
            }
            14 -> {
                val job = payload as SerialJob
                // The job is not run here. It is re-posted onto its own executor wrapped as
                // DispatchLambda kind 10.
                job.executor.execute(DispatchLambda(10, job))
            }
            15 -> (payload as com.google.firebase.firestore.m_2).remove()
            16 -> {
                val scheduler = payload as Backfiller.Scheduler
                val backfiller = scheduler.backfiller
                // The backfill runs inside a persistence transaction named "Backfill Indexes", and
                // its result is cast to Int for the log line. A non-Int result throws
                // ClassCastException before any rescheduling.
                val backfill = DispatchLambda(18, backfiller)
                DebugLog.debug(
                    "IndexBackfiller", "Documents written: %s",
                    backfiller.persistence.runTransaction("Backfill Indexes", backfill) as Int
                )
                // Each run enqueues a new kind-16 runnable for the same scheduler after
                // Backfiller.INTERVAL, so backfilling repeats for as long as the queue keeps
                // running timers.
                scheduler.queue.enqueueAfterDelay(
                    WorkQueue.TimerKind.INDEX_BACKFILL,
                    Backfiller.INTERVAL,
                    TaskRunnable(16, scheduler)
                )
            }
            17 -> (payload as SchedulerHolder).scheduler.start()
            18 -> {
                val migrator = payload as OverlayMigrator
                // A one-element array holds the flag so the RowHandler it is passed to can change
                // it. It is read only after forEachRow returns.
                val migrationPending = arrayOf(false)
                val database = migrator.database
                database.query("SELECT migration_name FROM data_migrations")
                    .forEachRow(RowHandler(1, migrationPending))
                if (migrationPending[0]) {
                    val uids = HashSet<String>()
                    database.query("SELECT DISTINCT uid FROM mutation_queues")
                        .forEachRow(RowCollector(4, uids))
                    // For each user who has mutation queues, the keys from all of that user's
                    // batches are gathered, and overlays are recalculated for the remote documents
                    // with those keys.
                    for (uid in uids) {
                        val user = Account(uid)
                        val mutationQueue = database.mutationQueue(user, database.indexManager(user))
                        val keys = HashSet<Any?>()
                        for (batch in (mutationQueue as SqlMutationQueue).allBatches()) {
                            keys.addAll(batch.keys())
                        }
                        val overlayCache = database.overlayCache(user)
                        val indexManager = database.indexManager(user)
                        val remoteDocuments = database.remoteDocuments
                        DocumentsView(remoteDocuments, mutationQueue, overlayCache, indexManager)
                            .recalculateOverlays(remoteDocuments.getAll(keys))
                    }
                    // The BUILD_OVERLAYS row is deleted only after every user has been processed.
                    // An exception part way through leaves the row in place.
                    database.execute(
                        "DELETE FROM data_migrations WHERE migration_name = ?",
                        arrayOf<Any?>("BUILD_OVERLAYS")
                    )
                }
            }
            19 -> {
                val monitor = payload as ConnectionMonitor
                // Health is set to Healthy only while the monitor is open. A closed monitor keeps
                // its current health.
                if (monitor.isOpen()) {
                    monitor.health = ConnectionHealth.Healthy
                }
            }
            20 -> {
                val delayed = payload as WorkQueue.DelayedTask
                // The thread check runs before anything else. The runnable runs only if
                // scheduledFuture is still set, and it is marked done before it runs.
                delayed.queue.checkThread()
                if (delayed.scheduledFuture != null) {
                    delayed.markDone()
                    delayed.runnable.run()
                }
            }
            21 -> (payload as StreamWatcher).refresh(false)
            22 -> {
                val task = payload as com.google.firebase.messaging.j0_2.a_2
                task.a.getAction()
                task.b.d(null)
            }
            23 -> {
                val handler = payload as LifecycleHandler
                // Any Throwable raised while handling the observer is caught and passed to the SDK
                // instance's logger with an ObserverErrorMessage, so it does not escape run.
                try {
                    val observer = handler.observer
                    if (observer != null) {
                        androidx.lifecycle.n0_2.i.f.a(observer)
                    }
                } catch (e: Throwable) {
                    handler.sdkInstance.logger.log(1, e, ObserverErrorMessage(handler))
                }
            }
            24 -> (payload as ActionDispatcher).dispatch(ActionEvent(ActionType.DISMISS))
            25 -> {
                val view = payload as View
                // The service is looked up through the view's own context under the "input_method"
                // name and cast to InputMethodManager.
                val systemService = view.context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(view, 1)
            }
            else -> {
                val fragment = payload as SignUpFormFragment
                val editText = fragment.binding.inputLayout.editText
                // If the input layout has no EditText, nothing happens.
                editText?.focusWhenWindowReady()
            }
        }
    }

    /**
     * Runs one diff pass. It refreshes the view and the delegate, then visits only node ids
     * present in both the current map and previousNodes, comparing each entry of the new unmerged
     * config with the old config. Scroll observations are rebuilt from scratch while reusing old
     * scopes. Panes missing from the current nodes, or no longer carrying a pane title, are
     * reported closed, and new ones are reported opened. Finally previousNodes and delegate.r are
     * replaced with snapshots of this pass, so the next call compares against it.
     */
    private fun semanticsPass(delegate: q_2) {
        val view = delegate.a_5
        view.a(true)
        delegate.v(view.semanticsOwner.a(), delegate.r)

        val currentNodes = delegate.g()
        val scrollObservations = delegate.u
        // The old observations are copied before the shared list is cleared, so a scope that
        // already existed can be found and re-added instead of being recreated.
        val oldScrollObservations = ArrayList(scrollObservations)
        scrollObservations.clear()

        val previousNodes = delegate.q

        for (nodeId in currentNodes.keys) {
            // Ids that appear for the first time are skipped, so a new node gets no per-property
            // calls in this loop.
            val oldNode = previousNodes[nodeId] ?: continue
            val newNode = currentNodes[nodeId]?.a!!
            val newConfig = newNode.unmergedConfig
            val oldConfig = oldNode.a
            var propertyChanged = false

            for (entry in newConfig) {
                val key = entry.key

                // A scroll property starts a new observation unless one already existed
                var newlyObservingScroll = false
                if (key == NodeProperties.horizontalScroll || key == NodeProperties.verticalScroll) {
                    var scope = NodeLookup.findById(nodeId, oldScrollObservations)
                    if (scope == null) {
                        scope = w1_2(nodeId, scrollObservations)
                        newlyObservingScroll = true
                    }
                    scrollObservations.add(scope)
                }

                // A newly created scroll scope is processed even when the scroll value is
                // unchanged, so its reads get observed. Any other entry equal to its old value is
                // skipped.
                if (!newlyObservingScroll && entry.value == ConfigLookup.getOrNull(oldConfig, key)) {
                    continue
                }

                when {
                    key == NodeProperties.paneTitle -> {
                        val paneTitle = entry.value as String
                        // A title change is reported here only for a node that already had a pane
                        // title. A node that gains a title is handled by the pane loop after the
                        // diff.
                        if (oldConfig.contains(NodeProperties.paneTitle)) {
                            delegate.t(nodeId, 8, paneTitle)
                        }
                    }
                    key == NodeProperties.stateDescription || key == NodeProperties.toggleState -> {
                        q_2.s(delegate, delegate.p(nodeId), 2048, 64, 8)
                        q_2.s(delegate, delegate.p(nodeId), 2048, 0, 8)
                    }
                    key == NodeProperties.progressInfo -> {
                        q_2.s(delegate, delegate.p(nodeId), 2048, 64, 8)
                        q_2.s(delegate, delegate.p(nodeId), 2048, 0, 8)
                    }
                    key == NodeProperties.selected -> {
                        val role = ConfigLookup.getOrNull(newNode.config(), NodeProperties.role)
                        // A role whose value is 4 and that is now selected gets a dedicated event
                        // carrying its description and text. A role of 4 that is not selected gets
                        // a single q_2.s call, and any other role gets the same two calls used for
                        // state changes.
                        if (role != null && role.value == 4) {
                            if (ConfigLookup.getOrNull(newNode.config(), NodeProperties.selected) == true) {
                                val event = delegate.c(delegate.p(nodeId), 4)
                                // The description and text are read from a second UiNode built on
                                // the same outer node with true, not from newNode. A null list
                                // leaves that field of the event unset.
                                val mergedNode = UiNode(newNode.outerNode, true)
                                val description = ConfigLookup.getOrNull(
                                    mergedNode.config(), NodeProperties.contentDescription
                                )?.let { ListText.join(it) }
                                val text = ConfigLookup.getOrNull(
                                    mergedNode.config(), NodeProperties.text
                                )?.let { ListText.join(it) }
                                if (description != null) {
                                    event.contentDescription = description
                                }
                                if (text != null) {
                                    event.text.add(text)
                                }
                                delegate.q(event)
                            } else {
                                q_2.s(delegate, delegate.p(nodeId), 2048, 0, 8)
                            }
                        } else {
                            q_2.s(delegate, delegate.p(nodeId), 2048, 64, 8)
                            q_2.s(delegate, delegate.p(nodeId), 2048, 0, 8)
                        }
                    }
                    key == NodeProperties.contentDescription -> {
                        @Suppress("UNCHECKED_CAST")
                        delegate.r(delegate.p(nodeId), 2048, 4, entry.value as List<String>)
                    }
                    key == NodeProperties.editableText -> {
                        if (NodeLookup.isTextField(newNode)) {
                            // A missing text is treated as empty, so text appearing or
                            // disappearing reports all characters as added or removed.
                            val oldText: CharSequence = q_2.i(oldConfig) ?: ""
                            val newText: CharSequence = q_2.i(newConfig) ?: ""
                            val oldLength = oldText.length
                            val newLength = newText.length
                            val minLength = if (oldLength > newLength) newLength else oldLength

                            // Length of the common prefix, then of the common suffix after it
                            var startCount = 0
                            while (startCount < minLength && oldText[startCount] == newText[startCount]) {
                                startCount++
                            }
                            var endCount = 0
                            // The suffix scan is bounded by minLength - startCount so it never
                            // overlaps the prefix. For old "aa" and new "aaa" the prefix is 2, the
                            // bound is 0, and the result is 0 removed and 1 added.
                            while (endCount < minLength - startCount &&
                                oldText[oldLength - 1 - endCount] == newText[newLength - 1 - endCount]
                            ) {
                                endCount++
                            }
                            // Example: old "hello" and new "help" give startCount 3 and endCount
                            // 0, so removedCount is 5-0-3=2 and addedCount is 4-0-3=1, starting
                            // from index 3.
                            val removedCount = oldLength - endCount - startCount
                            val addedCount = newLength - endCount - startCount

                            val event = delegate.c(delegate.p(nodeId), 16)
                            event.fromIndex = startCount
                            event.removedCount = removedCount
                            event.addedCount = addedCount
                            event.beforeText = oldText
                            event.text.add(q_2.y(newText))
                            delegate.q(event)
                        } else {
                            q_2.s(delegate, delegate.p(nodeId), 2048, 2, 8)
                        }
                    }
                    key == NodeProperties.textSelection -> {
                        val newText = q_2.i(newConfig)?.text ?: ""
                        val range = newConfig.get(NodeProperties.textSelection)
                        val virtualId = delegate.p(nodeId)
                        // The upper 32 bits of the packed value give the start index;
                        // SelectionRange.end extracts the other bound.
                        val packedRange = range.packedValue
                        delegate.q(
                            delegate.d(
                                virtualId,
                                (packedRange shr 32).toInt(),
                                SelectionRange.end(packedRange),
                                newText.length,
                                q_2.y(newText) as String
                            )
                        )
                        delegate.u(newNode.id)
                    }
                    key == NodeProperties.horizontalScroll || key == NodeProperties.verticalScroll -> {
                        delegate.k(newNode.layoutNode)
                        // The !! relies on the scope added to scrollObservations for this same key
                        // earlier in this iteration.
                        val scope = NodeLookup.findById(nodeId, scrollObservations)!!
                        scope.e = ConfigLookup.getOrNull(newConfig, NodeProperties.horizontalScroll)
                        scope.f = ConfigLookup.getOrNull(newConfig, NodeProperties.verticalScroll)
                        // Reads are observed only when the scope reports isValid after both scroll
                        // values are stored.
                        if (scope.isValid()) {
                            delegate.a_5.snapshotObserver.observeReads(scope, delegate.v, u_2(delegate, scope))
                        }
                    }
                    key == NodeProperties.focused -> {
                        val focused = entry.value as Boolean
                        // A gained focus gets an extra call through delegate.q before the q_2.s
                        // call. A lost focus gets only the q_2.s call.
                        if (focused) {
                            delegate.q(delegate.c(delegate.p(newNode.id), 8))
                        }
                        q_2.s(delegate, delegate.p(newNode.id), 2048, 0, 8)
                    }
                    key == NodeActions.customActions -> {
                        val newActions: List<CustomAction?> = newConfig.get(NodeActions.customActions)
                        val oldActions: List<CustomAction?>? =
                            ConfigLookup.getOrNull(oldConfig, NodeActions.customActions)
                        if (oldActions != null) {
                            val newLabels = LinkedHashSet<Any?>()
                            for (index in 0 until newActions.size) {
                                newActions[index]!!
                                newLabels.add(null)
                            }
                            val oldLabels = LinkedHashSet<Any?>()
                            for (index in 0 until oldActions.size) {
                                oldActions[index]!!
                                oldLabels.add(null)
                            }
                            propertyChanged = !(newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels))
                        } else if (newActions.isNotEmpty()) {
                            propertyChanged = true
                        }
                    }
                    entry.value is ActionEntry<*> -> {
                        val newAction = entry.value as ActionEntry<*>
                        val oldValue = ConfigLookup.getOrNull(oldConfig, key)
                        // An action is unchanged if it is the same object as the old value, or if
                        // both are ActionEntry with equal labels and with actions that are both
                        // null or both non-null. An old value that is not an ActionEntry counts as
                        // a change.
                        val unchanged = if (newAction !== oldValue) {
                            if (oldValue is ActionEntry<*>) {
                                newAction.label == oldValue.label &&
                                    (newAction.action != null || oldValue.action == null) &&
                                    (newAction.action == null || oldValue.action != null)
                            } else {
                                false
                            }
                        } else {
                            true
                        }
                        propertyChanged = !unchanged
                    }
                    else -> propertyChanged = true
                }
            }

            // A property that existed before but is gone now also counts as a change
            if (!propertyChanged) {
                for (oldEntry in oldConfig) {
                    if (!newNode.config().contains(oldEntry.key)) {
                        propertyChanged = true
                        break
                    }
                }
            }
            // Every changed property of a node leads to one q_2.s call for that node, after any
            // property-specific calls above.
            if (propertyChanged) {
                q_2.s(delegate, delegate.p(nodeId), 2048, 0, 8)
            }
        }

        // Panes that disappeared or lost their title are reported as closed
        val paneIds = delegate.p
        val cursor = paneIds.Cursor()
        while (cursor.hasNext()) {
            val paneId = cursor.next() as Int
            val node = delegate.g()[paneId]?.a
            if (node != null && node.config().contains(NodeProperties.paneTitle)) {
                continue
            }
            paneIds.remove(paneId)
            // The title comes from previousNodes, which still holds the previous pass's snapshot
            // because it is cleared only after this loop.
            val title = previousNodes[paneId]?.a?.let {
                ConfigLookup.getOrNull(it, NodeProperties.paneTitle)
            }
            delegate.t(paneId, 32, title)
        }

        previousNodes.clear()
        for (entry in delegate.g().entries) {
            // paneIds.add returns true only for an id not already tracked, so each pane is
            // reported opened once until it closes.
            if (entry.value.a.config().contains(NodeProperties.paneTitle) && paneIds.add(entry.key)) {
                delegate.t(entry.key, 16, entry.value.a.unmergedConfig.get(NodeProperties.paneTitle))
            }
            // The snapshot is rebuilt from every current node, including ids skipped by the diff
            // loop, so they are compared on the next pass.
            previousNodes[entry.key] = q_2.f_2(entry.value.a, delegate.g())
        }

        // The root snapshot is stored alongside the per-node ones, and s is cleared at the very
        // end of the pass.
        delegate.r = q_2.f_2(view.semanticsOwner.a(), delegate.g())
        delegate.s = false
    }
}
